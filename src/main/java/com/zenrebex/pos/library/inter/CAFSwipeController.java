/*
 * Drives a Bluetooth card reader and PIN pad through a shared BlueManager. Each public entry point
 * checks that Bluetooth is on, that a device is connected and that no other exchange is running,
 * then calls BlueManager either on the caller's thread or on a new Thread. The raw result map is
 * passed to a matching deal method, which turns the status under "0000" into listener callbacks.
 * Each operation reports its own timeout code, so the app can tell which exchange timed out. The
 * public isTransfering flag acts as one busy marker shared by every command and by the helper
 * tasks and handler built with this controller. A firmware update runs in order:
 * getFirmwareVerOnServer stores the KSN and server key, updateFirmware downloads the file, and
 * updateFirmwareToDevice writes it.
 */
package com.zenrebex.pos.library.inter;

import app.bluetooth.pos.BlueManager;
import app.crypto.pinpad.HexUtil;
import app.crypto.pinpad.ProtocolConstants;
import app.crypto.pinpad.TripleDes;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenrebex.pos.library.bluetooth4.BleDevice;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

/**
 * Its state is kept in public fields so the companion listener, handler and task classes, which
 * are each constructed with this instance, can share one view of connection, busy flag, card type
 * and firmware state.
 */
public class CAFSwipeController {

    public static final String TAG = "CAFSwipeController";

    public Context mContext = null;
    public AFSwipeControllerListener mSwipeControllerListener = null;
    public BlueManager mBlueManager = null;
    public BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Rebuilt by changeList from whichever scan list matches the current Bluetooth mode. It is
     * emptied again by clearController.
     */
    public List<AFDevice> mDeviceList = new ArrayList<>();
    /**
     * Holds the last raw result map written by the firmware-check, download and QR-code threads
     * and by the signature chunk loop. responseController reads this field rather than its
     * argument.
     */
    public Map<String, String> mResMap = null;
    public Map<String, String> mCardInfos = null;
    /**
     * Parsed firmware version, set by getDeviceInfo each time a device-info exchange succeeds.
     */
    public String firmwareVersion;
    public AFDevice currentDev;
    /**
     * Download key returned by the firmware server. updateFirmware_getVer resets it to empty
     * before each check, dealGetFirmwareVerOnServer fills it, and updateFirmware refuses to
     * download while it is empty or null.
     */
    public String update_firmware_key;

    /**
     * Set by setTradeParam. getPinBlock(int) rejects the request with 2007 when it equals 3.
     */
    public int mTransType = 0;
    /**
     * Transaction amount. startPos stores it, defaulting to "0.00". getPinBlock(int) needs it
     * non-empty, so startPos must run first, and clearController sets it to null.
     */
    public String mAmount = "";
    /**
     * Last cleaned card number, written by getTrackInfoTLV and dealPBOCTransTLV.
     */
    public String mCardNumber = "";
    /**
     * Null until dealOpenDevice sees a card type of 1, 2 or 3. getPinBlock(int) refuses with 2007
     * while it is still null.
     */
    public AFCardType mCardType;

    /**
     * Busy marker. It is set before a device exchange and cleared after it, and most entry points
     * report 1008 instead of starting while it is true.
     */
    public boolean isTransfering = false;
    /**
     * Set by cancelSwipe when the cancel arrives before the swipe has started, so the request is
     * kept rather than sent at once.
     */
    public boolean isCancelTrade = false;
    /**
     * Chooses how cancelSwipe behaves. When it is true, the cancel goes to the handler straight
     * away.
     */
    public boolean isStartCSwipe = false;
    /**
     * True when the firmware version begins with "4146". getFirmwareVerOnServer tests the raw
     * version, while getDeviceInfo tests the parsed one.
     */
    public boolean isNewDevice = false;
    /**
     * Guards nearly every command. dealDiaplayTransResult clears it when the device reports a
     * dropped socket.
     */
    public boolean isConnected = false;

    /**
     * Created in a field initializer so that it already exists when the constructor passes it to
     * BlueManager.getInstance.
     */
    public BlueStateListener listener = new CAFSwipeControllerBlueStateListener(this);

    /**
     * Receives the numeric messages sent here: card detection (1021, 1025, 1069), cancel (1065,
     * 1066) and an empty firmware path (1070). It also runs the firmware progress runnables.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new CAFSwipeControllerMessageHandler(this);

    /**
     * Records the last transKind given to setTradeParam, including kinds that it rejects.
     */
    public int TransTypeCase = 0;
    /**
     * Firmware version captured by getFirmwareVerOnServer and sent with the server update check.
     */
    public String updatefirmware_firmware_ver = "";
    /**
     * KSN captured by getFirmwareVerOnServer. updateFirmware needs it, together with
     * update_firmware_key, before it can download.
     */
    public String updatefirmware_ksn = "";

    /**
     * Runs three checks in order: the adapter is enabled (else 1003), a device is connected (else
     * the waiting-for-device callback), and nothing is transferring (else 1008). It returns true
     * only when all three pass, and each failure reports exactly one callback.
     */
    private boolean checkDevicesState(int errorCode) {
        if (!mBluetoothAdapter.isEnabled()) {
            mSwipeControllerListener.onError(1003);
            return false;
        }

        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return false;
        }

        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return false;
        }

        return true;
    }

    /**
     * Binds to the BlueManager singleton with this controller's state listener and picks up the
     * default adapter. The adapter can be null on hardware without Bluetooth, and startScanDevice
     * returns early in that case.
     */
    public CAFSwipeController(Context context, AFSwipeControllerListener swipeControllerListener) {
        this.mContext = context;
        this.mSwipeControllerListener = swipeControllerListener;
        this.mBlueManager = BlueManager.getInstance(context, this.listener);
        this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Starts discovery, either BLE or classic depending on the manager's mode. A null or empty
     * deviceNames array leaves the name filter null. Any other array is copied into a list and
     * given to both the manager and, in BLE mode, the BLE device. Previous results are cleared so
     * they do not mix with the new scan.
     */
    public void startScanDevice(String[] deviceNames) {
        HexUtil.logInfo(TAG, "enter startScanDevice ......");
        if (mBluetoothAdapter == null) {
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            HexUtil.logInfo(TAG,"please Open blueTooth...");
            mSwipeControllerListener.onError(1003);
            return;
        }
        List<String> filterList = null;
        if (deviceNames != null && deviceNames.length != 0) {
            filterList = new ArrayList<>();
            for (int i = 0; i < deviceNames.length; i++) {
                filterList.add(deviceNames[i]);
            }
        }

        // The listener is told about scanning before any scan is started, so its callback comes
        // before any found-device events.
        mSwipeControllerListener.onDeviceScanning();
        this.mBlueManager.nameFilterList = filterList;
        BlueManager instance = BlueManager.instance;
        if (instance.bleMode) {
            BleDevice bleDevice = instance.bleDevice;
            if (bleDevice != null) {
                bleDevice.setNameFilter(filterList);
            }
        }
        BlueManager blueManager = this.mBlueManager;
        List<AFDevice> scannedDevices = blueManager.deviceList;
        if (scannedDevices != null) {
            // Empties the earlier scan's results so devices seen in a previous scan do not stay in
            // the list.
            scannedDevices.clear();
        }
        // The scanning flag is set before either kind of scan starts.
        blueManager.scanning = true;
        if (blueManager.bleMode) {
            HexUtil.logInfo("BlueManager", "\u6b63\u5728\u641c\u7d22>>>\u84dd\u7259\u7248\u672c:4.0");
            // Returns right after starting the BLE scan so that classic discovery is not also
            // started.
            blueManager.bleDevice.startScan(blueManager.stateListener);
            return;
        }
        HexUtil.logInfo("BlueManager", "\u6b63\u5728\u641c\u7d22>>>\u84dd\u7259\u7248\u672c:3.0");
        blueManager.bluetoothAdapter.startDiscovery();
        blueManager.bluetoothAdapter.getScanMode();
    }

    /**
     * Skips the call when clearController has already set the manager to null.
     */
    public void stopScanDevice() {
        HexUtil.logInfo(TAG, "enter stopScanDevice ......");
        if (this.mBlueManager != null) {
            this.mBlueManager.stopDiscovery();
        }
    }

    /**
     * Copies the current scan results into mDeviceList, clearing it first so that repeated calls
     * do not add duplicates. In BLE mode it takes the BLE device's list, and otherwise the classic
     * discovery list.
     */
    final void changeList() {
        mDeviceList.clear();
        BlueManager blueManager = this.mBlueManager;
        boolean bleMode = BlueManager.instance.bleMode;
        List<AFDevice> devices = bleMode ? blueManager.bleDevice.getDeviceList() : blueManager.deviceList;
        for (AFDevice device : devices) {
            HexUtil.logError(TAG, "address::" + device.getAddress());
            mDeviceList.add(device);
        }
    }

    /**
     * Marks the controller busy before checking the adapter, so a second connect during a running
     * one is ignored. The flag is cleared again only when the adapter is off. On the normal path
     * the background connect task receives the controller and handles the rest.
     */
    public void connectDevice(String deviceName, long timeout) {
        HexUtil.logInfo(TAG, "enter connectDevice ......");
        // Unlike the other commands, this one returns silently here without calling the listener.
        if (this.isTransfering) {
            HexUtil.logInfo(TAG, "return because isTransfering...");
            return;
        }

        this.isTransfering = true;

        if (!mBluetoothAdapter.isEnabled()) {
            mSwipeControllerListener.onError(1003);
            this.isTransfering = false;
            return;
        }

        new Thread(new CAFSwipeControllerConnectTask(this, deviceName, timeout)).start();
    }

    /**
     * Flattens a device log string into a list. The first split piece is skipped because the loop
     * starts at index 1, empty pieces are dropped, and only the first two sub-pieces of each
     * remaining piece are kept in order.
     */
    private ArrayList<String> devFormatLog(String str) {
        String[] logInfos = str.split("");
        ArrayList<String> log_logInfoList = new ArrayList<>();
        log_logInfoList.clear();
        for (int i = 1; i < logInfos.length; i++) {
            String logInfo = logInfos[i];
            if (logInfo.length() > 0) {
                String[] logItems = logInfo.split("");
                for (int j = 0; j < logItems.length; j++) {
                    if (j == 0) {
                        log_logInfoList.add("" + logItems[j]);
                    } else if (j == 1) {
                        log_logInfoList.add("" + logItems[j]);
                    }
                }
            }
        }
        return log_logInfoList;
    }

    /**
     * Logs device info, then rejects the call while busy (1008) or when responseFields is null or
     * empty (1001). The data must also pass the format check below, or the listener gets 1001. A
     * valid reply is sent on a background task. This method does not check isConnected.
     */
    public void sendOnlineTransResult(final int results, final String responseFields) {
        HexUtil.logInfo(TAG, "enter sendOnlineTransResult ......");
        printDevLog();
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return;
        }
        if (responseFields == null || responseFields.length() == 0) {
            mSwipeControllerListener.onError(1001);
            HexUtil.logInfo(TAG, "online_data param error ......");
            return;
        }

        if (responseFields.matches("")) {
            new Thread(new CAFSwipeControllerSendOnlineResultTask(this, results, responseFields)).start();
        } else {
            mSwipeControllerListener.onError(1001);
        }
    }

    /**
     * Kind 1 parses param as a decimal int. Kind 2 parses it as decimal, turns it into hex text
     * and parses that text as decimal again. For example, 20 becomes "14" and then 14, and 16
     * becomes "10" and then 10. A value whose hex form has a letter, such as 10 ("a"), throws
     * NumberFormatException. Any other kind reports 1001 and leaves mTransType unchanged.
     */
    public void setTradeParam(int transKind, Object param) {
        HexUtil.logInfo(TAG, "enter setSwiperParameters ......");
        this.TransTypeCase = transKind;
        switch (transKind) {
            case 1:
                mTransType = Integer.parseInt(String.valueOf(param));
                break;

            case 2:
                mTransType = Integer.parseInt(Integer.toHexString(Integer.parseInt(String.valueOf(param))));
                HexUtil.logError(TAG, "case 2:mTransType" + "\t" + mTransType);
                break;
            default:
                mSwipeControllerListener.onError(1001);
                break;
        }
    }

    /**
     * Checks the connection before the busy flag, replaces a null or empty amount with "0.00", and
     * marks the controller busy. The listener is asked to prompt for a card before the swipe task
     * thread starts, so the prompt comes first.
     */
    public void startPos(String amt, long timeout) {
        HexUtil.logInfo(TAG, "enter startPos ......");
        printDevLog();

        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return;
        }

        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return;
        }

        if (amt == null || "".equals(amt)) {
            amt = "0.00";
        }

        this.mAmount = amt;
        this.isTransfering = true;
        mSwipeControllerListener.onWaitingForCardSwipe();

        new Thread(new CAFSwipeControllerStartSwiperTask(this, timeout)).start();
    }

    /**
     * Handles the card-detection result. Status codes 0001, 0002, 0006 and 0007 map to failure,
     * timeout 9003, key cancel and cancel. On "0000", the card type under "01" becomes IC (2),
     * magnetic (1) or RF (3), and the matching handler message is sent only when no exchange is
     * running. Any other status, including a missing one (null), goes to onEMVErrorCode.
     */
    final void dealOpenDevice(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealOpenDevice...");
        if (resultDataMap == null) {
            HexUtil.logInfo(TAG, "dealOpenDevice...tMap is null");
            mSwipeControllerListener.onError(1001);
            return;
        }
        String code = resultDataMap.get("0000");
        if ("0001".equals(code)) {
            mSwipeControllerListener.onError(1001);
            return;
        } else if ("0002".equals(code)) {
            mSwipeControllerListener.onTimeout(9003);
            return;
        } else if ("0006".equals(code)) {
            mSwipeControllerListener.onPressCancelKey();
            return;
        } else if ("0007".equals(code)) {
            mSwipeControllerListener.onCancelSwiper();
            return;
        }

        if ("0000".equals(code)) {
            String cardTypeValue = resultDataMap.get("01");
            if (cardTypeValue != null) {
                // A non-numeric card type throws NumberFormatException here. An unknown number
                // reports 1001, but onDetectedCard still fires below with the previous mCardType,
                // which may be null.
                int cardType = Integer.parseInt(cardTypeValue);
                if (cardType == 2) {
                    mCardType = AFCardType.IC_CARD;
                    if (!isTransfering) {
                        mHandler.sendEmptyMessage(1025);
                    }
                } else if (cardType == 1) {
                    mCardType = AFCardType.MAGNETIC_CARD;
                    if (!isTransfering) {
                        mHandler.sendEmptyMessage(1021);
                    }
                } else if (cardType == 3) {
                    mCardType = AFCardType.RF_CARD;
                    if (!isTransfering) {
                        mHandler.sendEmptyMessage(1069);
                    }
                } else {
                    mSwipeControllerListener.onError(1001);
                }
                // The KSN under "02" is passed along with the card type. With a status of "0000"
                // but no "01" entry, no callback fires.
                String ksn = resultDataMap.get("02");
                HexUtil.logInfo(TAG, "Key KSN number:" + ksn);
                mSwipeControllerListener.onDetectedCard(mCardType, ksn);
            }
        } else {
            mSwipeControllerListener.onEMVErrorCode(code);
        }
    }

    /**
     * Tears the controller down. It destroys the manager and sets the manager, adapter and context
     * to null. After this, any method that uses them without a null check throws
     * NullPointerException, so a new controller is needed.
     */
    public void clearController() {
        this.isTransfering = false;
        this.mDeviceList.clear();
        this.mResMap = null;
        this.mCardInfos = null;
        this.mTransType = 0;
        this.mAmount = null;
        this.mCardNumber = null;
        this.mBlueManager.onDestroy();
        this.mBlueManager = null;
        this.mBluetoothAdapter = null;
        this.mContext = null;
    }

    /**
     * If the swipe has started, the cancel message goes to the handler at once. Otherwise only
     * isCancelTrade is set, for code that checks it later.
     */
    public void cancelSwipe() {
        if (isStartCSwipe) {
            cancelTrade_onlySend();
        } else {
            isCancelTrade = true;
        }
    }

    private void cancelTrade() {
        mHandler.sendEmptyMessage(1065);
    }

    private void cancelTrade_onlySend() {
        mHandler.sendEmptyMessage(1066);
    }

    /**
     * Package-visible route to the same 1066 cancel message, for the helper classes in this
     * package.
     */
    final void cancleTrade_onlySend() {
        mHandler.sendEmptyMessage(1066);
    }

    /**
     * Drops the cached device-info log, so the next getDeviceInfo or getPublicKey builds a new
     * one. It cancels any exchange in the manager, then disconnects through the BLE or the classic
     * connection depending on the mode. It does not clear isConnected itself.
     */
    public void disconnectDevice() {
        HexUtil.logInfo(TAG, "enter disconnectDevice ......");
        HexUtil.logInfo(TAG, "enter disconnectDevice mBlueManager is " + this.mBlueManager);
        this.devLogInfo = null;
        if (this.mBlueManager != null) {
            HexUtil.logInfo(TAG, "mBlueManager != null");
            this.mBlueManager.cancelTrans();
            if (mBlueManager.bleMode) {
                mBlueManager.bleDevice.disConnect(null);
            } else {
                mBlueManager.connectDevice.disconnect();
            }

        }
    }

    /**
     * Marks the controller busy without first checking the connection or the busy flag. The worker
     * sends the display request with a fixed amount string. It clears the busy flag before
     * handling the result, so listener callbacks can start the next command without getting 1008.
     */
    public void displayTransResult(final boolean success, final int timeout, final String message) {
        HexUtil.logInfo(TAG, "displayTransResult...");
        this.isTransfering = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> resMap = mBlueManager.sendDisplayInfo(success, 2, "000000000000", message, timeout);
                isTransfering = false;
                dealDiaplayTransResult(resMap);
            }
        }).start();
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Builds a PIN block on the caller's thread. The type check also rejects a null card type. The
     * hex of the card number's length, taken as one character, is put in front of the padded
     * number. That text is decoded to bytes, encrypted with triple-DES ECB using
     * ProtocolConstants.keyValue, and sent with the card type's ordinal. The result comes back
     * through dealPinBlock.
     */
    private String getPinBlock(String cardNumber) {
        HexUtil.logInfo(TAG, "enter getPinBlock ......");
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return null;
        } else if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return null;
        } else if (this.mCardType != AFCardType.MAGNETIC_CARD
                && this.mCardType != AFCardType.IC_CARD
                && this.mCardType != AFCardType.RF_CARD) {
            mSwipeControllerListener.onError(2007);
            return null;
        } else {
            String pinBlock = cardNumber;
            int cardNumLen = pinBlock.length();

            for (int i = 0; i < 14 - cardNumLen; ++i) {
                pinBlock = pinBlock + "";
            }

            String passwdLenStr = "" + (char) cardNumLen;
            String pinText = HexUtil.bytesToHex(HexUtil.stringToBytes(passwdLenStr)) + pinBlock;
            byte[] pinTextBytes = HexUtil.hexToBytes(pinText);
            byte[] key_hex = HexUtil.stringToBytes(ProtocolConstants.keyValue);
            byte[] desPinBlock = TripleDes.tripleDesEncryptEcb(key_hex, pinTextBytes);
            HexUtil.logInfo("AFPackageOrder", "PinBlock_Enc::" + HexUtil.bytesToHex(desPinBlock));
            cardNumber = HexUtil.bytesToHex(desPinBlock);
            final byte[] data_hex = HexUtil.hexToBytes(cardNumber);
            this.isTransfering = true;
            // The card type's ordinal tells the device which card path the block belongs to, so
            // the order of AFCardType constants matters here.
            Map<String, String> resMap = this.mBlueManager.getPinBlockForBytes(data_hex, this.mCardType.ordinal());
            this.isTransfering = false;
            return this.dealPinBlock(resMap);
        }
    }

    /**
     * Asynchronous PIN entry. It needs a connection, an idle controller, a detected card type, a
     * transaction type other than 3 and a non-empty amount, so startPos and card detection must
     * come first. Each rule that fails reports its own callback. The worker clears the busy flag
     * before dealPinBlockForListener reports the block.
     */
    public void getPinBlock(final int timeout) {
        HexUtil.logInfo(TAG, "enter getPinBlock ......");
        printDevLog();
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return;
        }
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return;
        }
        if (this.mCardType == null) {
            mSwipeControllerListener.onError(2007);
            return;
        }
        HexUtil.logInfo(TAG, "mTransType:\t" + mTransType);
        if (mTransType == 3) {
            mSwipeControllerListener.onError(2007);
            return;
        }
        if (mAmount == null || mAmount.length() == 0) {
            mSwipeControllerListener.onError(2007);
            return;
        }
        this.isTransfering = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> resMap = mBlueManager.getPinBlock(timeout);
                isTransfering = false;
                dealPinBlockForListener(resMap);
            }
        }).start();
    }

    /**
     * Asks the device for an amount on a worker thread. The busy flag is cleared before
     * dealMoneyForListener turns the result into callbacks.
     */
    private void getMoney(final int timeout) {
        HexUtil.logInfo(TAG, "enter getMoney ......");
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
        } else if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
        } else {
            this.isTransfering = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Map<String, String> resMap = mBlueManager.getMoney(timeout);
                    isTransfering = false;
                    dealMoneyForListener(resMap);
                }
            }).start();
        }
    }

    /**
     * Reads field 59 on the caller's thread, blocking it until BlueManager returns. The result is
     * null after an error or timeout callback, or otherwise the value under "59".
     */
    private String getField59() {
        HexUtil.logInfo(TAG, "enter get59Field ......");
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return null;
        }
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return null;
        }
        this.isTransfering = true;
        Map<String, String> resMap = this.mBlueManager.get59Field();
        this.isTransfering = false;
        return dealField59TLV(resMap);
    }

    /**
     * These timestamps are static, so they are shared by every controller instance.
     * updateFirmwareToDevice resets all three before each write attempt.
     */
    public static long updatefirmware_response_time = 0;
    public static long updatefirmware_noresponse_time = 0;
    public static long updatefirmware_sleep_time = 0;
    /**
     * Last progress value delivered. Repeated equal values are not forwarded.
     */
    public float currentProgress;

    /**
     * Forwards firmware progress only when it changes, posting to mHandler so the listener runs on
     * the handler's thread. The runnable reads currentProgress when it runs, not when it is
     * posted. If updates arrive quickly, it can therefore report a newer value.
     */
    final void dealUpdateFirmwareProgress(float progress) {
        HexUtil.logInfo(TAG, "enter dealUpdateFirmwareProgress ......");
        if (progress != currentProgress) {
            currentProgress = progress;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 升级进度提示
                    mSwipeControllerListener.onUpdataFirmwareProcess(currentProgress);
                    // Records when progress was last delivered.
                    updatefirmware_response_time = System.currentTimeMillis();
                }
            });
        }
    }

    /**
     * Logs the cached device info only while no exchange is running. It changes no state, so entry
     * points can call it before their own checks.
     */
    private void printDevLog() {
        if (this.isTransfering) {
            HexUtil.logInfo(TAG, "The device is communicating...");
            return;
        } else {
            if (devLogInfo != null) {
                HexUtil.logInfo(TAG, devLogInfo.toString());
            }
        }
    }

    /**
     * Holds device properties for logging. Within this class only the firmware version setter is
     * called, by getDeviceInfo, so the other fields stay empty unless set elsewhere.
     */
    class DeviceInformationLog {
        DeviceInformationLog() {
        }

        String Key_stats = "";           // 密钥状态
        String Bootloader_version = "";  // 引导程序版本号
        String Firmware_version = "";    // 软件版本号
        String Track_1_2_parsing = "";   // 1、2轨磁道解析
        String Track_3_parsing = "";     // 3轨磁道解析
        String RSA = "";                 // RSA
        String AES = "";                 // AES
        String BT = "";                  // 蓝牙硬件版本号
        String SE = "";                  // 安全模块
        String idtech = "";              // idtech
        String Device_log_capacity = "";        // 当前设备支持log读取
        AFDevice device;                 // 当前连接的设备

        public void setDevice(AFDevice device) {
            this.device = device;
        }

        public void setKey_stats(String key_stats) {
            Key_stats = key_stats;
        }

        public void setBootloader_version(String bootloader_version) {
            Bootloader_version = bootloader_version;
        }

        public void setFirmware_version(String firmware_version) {
            Firmware_version = firmware_version;
        }

        public void setTrack_1_2_parsing(String track_1_2_parsing) {
            Track_1_2_parsing = track_1_2_parsing;
        }

        public void setTrack_3_parsing(String track_3_parsing) {
            Track_3_parsing = track_3_parsing;
        }

        public void setRSA(String RSA) {
            this.RSA = RSA;
        }

        public void setAES(String AES) {
            this.AES = AES;
        }

        public void setBlueHardwareVersion(String blueHardwareVersion) {
            this.BT = blueHardwareVersion;
        }

        public void setSE(String SE) {
            this.SE = SE;
        }

        public void setIdtech(String idtech) {
            this.idtech = idtech;
        }

        public void setDeviceLogCapacity(String deviceLogCapacity) {
            this.Device_log_capacity = deviceLogCapacity;
        }

        /**
         * Joins one labelled line per property, separated by newlines. The device reference is
         * left out.
         */
        public String toString() {
            return "密钥：" + Key_stats + "\n引导：" + Bootloader_version + "\n软件版本号：" + Firmware_version + "\n1、2轨磁道解析：" + Track_1_2_parsing + "\n3轨磁道解析：" + Track_3_parsing + "\nRSA：" + RSA + "\nAES：" + AES + "\n蓝牙硬件版本号：" + BT + "\n安全模块：" + SE + "\nidtech：" + idtech + "\n设备日志容量：" + Device_log_capacity;
        }
    }

    /**
     * Created on demand by getDeviceInfo and getPublicKey, even when no device is connected, and
     * set to null by disconnectDevice.
     */
    public DeviceInformationLog devLogInfo = null;

    /**
     * Accepts a face value that is null, empty or exactly 8 characters long, and reports 2004 for
     * any other length. A worker thread fetches the total signature length, clears the busy flag,
     * and hands the result to dealGetESignatureLength, which fetches the chunks.
     */
    private void getESignatureData(final int timeout, String face) {
        HexUtil.logInfo(TAG, "enter getESignatureData ......");
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
        } else if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
        } else if (face == null || face.length() == 8 || face.length() == 0) {
            this.isTransfering = true;
            final String finalFace = face;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Map<String, String> reMap = mBlueManager.getESignatureLength(timeout, finalFace);
                    isTransfering = false;
                    dealGetESignatureLength(reMap);
                }
            }).start();
        } else {
            mSwipeControllerListener.onError(2004);
        }
    }

    /**
     * Reads the signature length as hex of at most 4 digits, so at most 65535, and fetches it in
     * chunks of 200. For example, "01F4" is 500: two chunks of 200 at offsets 0 and 200, then 100
     * at offset 400. The "01" values are joined in order. Any failed chunk reports 1001 and drops
     * the partial data.
     */
    final void dealGetESignatureLength(Map<String, String> resultDataMap) {
        final int ADPU_MAX_LENGTH = 200;
        String value = "";
        HexUtil.logInfo(TAG, "dealGetESignatureLength...");
        String errorCode = resultDataMap.get("0000");
        if ("0001".equals(errorCode)) {
            mSwipeControllerListener.onError(1001);
            return;
        } else if ("0002".equals(errorCode)) {
            mSwipeControllerListener.onTimeout(9008);
            return;
        } else if ("0006".equals(errorCode)) {
            mSwipeControllerListener.onPressCancelKey();
            return;
        } else if ("0007".equals(errorCode)) {
            mSwipeControllerListener.onCancelSwiper();
            return;
        }

        String lenVal = resultDataMap.get("01");
        // Rejects a missing, empty or longer-than-4 length with 4001 before parsing. A non-hex
        // value would still throw NumberFormatException in the parse below.
        if (lenVal == null || lenVal.length() == 0 || lenVal.length() > 4) {
            mSwipeControllerListener.onError(4001);
            return;
        }
        int iDataLen = Integer.parseInt(lenVal, 16);
        HexUtil.logInfo(TAG, "dealGetESignatureLength...iDataLen = " + iDataLen);
        int iGroup = iDataLen / ADPU_MAX_LENGTH;
        int iResidue = iDataLen % ADPU_MAX_LENGTH;

        String signatureData = "";
        for (int i = 0; i < iGroup; i++) {
            // The manager is checked again before each chunk because clearController can set it to
            // null during the loop. In that case the method only logs and stops, with no listener
            // callback.
            if (mBlueManager != null) {
                mResMap = mBlueManager.getESignatureData(i * ADPU_MAX_LENGTH, ADPU_MAX_LENGTH);
                errorCode = mResMap.get("0000");
                if ("0000".equals(errorCode)) {
                    value = mResMap.get("01");
                    signatureData += value;
                } else {
                    mSwipeControllerListener.onError(1001);
                    return;
                }
            } else {
                HexUtil.logError(TAG, "dealGetESignatureLength... mBlueManager is null");
                return;
            }
        }

        // The remainder chunk starts at offset iGroup times 200. It is skipped when the length is
        // an exact multiple of 200.
        if (iResidue > 0) {
            if (mBlueManager != null) {
                mResMap = this.mBlueManager.getESignatureData(iGroup * ADPU_MAX_LENGTH, iResidue);
                errorCode = mResMap.get("0000");
                if ("0000".equals(errorCode)) {
                    value = mResMap.get("01");
                    signatureData += value;
                } else {
                    mSwipeControllerListener.onError(1001);
                    return;
                }
            } else {
                HexUtil.logError(TAG, "dealGetESignatureLength... mBlueManager is null");
                return;
            }
        }

        // If every fetch returned empty data, 1001 is reported instead of an empty signature.
        if (signatureData.length() > 0) {
            mSwipeControllerListener.onGetESignatureData(signatureData);
        } else {
            HexUtil.logError(TAG, "dealGetESignatureLength... error,signatureData::" + signatureData);
            mSwipeControllerListener.onError(1001);
        }
    }

    /**
     * First step of a firmware update. It reads device info on the caller's thread, with null
     * checks on the listener. From the result it takes the KSN (under "06") and the raw firmware
     * version. If the version is missing, it is replaced by the literal text "null", which still
     * passes the non-empty check in updateFirmware_getVer. The pair is then sent to the server
     * check.
     */
    public void getFirmwareVerOnServer() {
        HexUtil.logInfo(TAG, "enter getFirmwareVerOnServer ......");
        if (!this.isConnected) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onWaitingForDevice();
            }
            return;
        }
        if (this.isTransfering) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1008);
            }
            return;
        }

        this.isTransfering = true;
        Map<String, String> resMap = this.mBlueManager.getDeviceInfo();
        this.isTransfering = false;
        if (resMap == null) {
            HexUtil.logInfo(TAG, "updateFirmware.getDeviceInfo...resMap is null");
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(3003);
            }
        } else {
            String errorCode = resMap.get("0000");
            if ("0001".equals(errorCode)) {
                if (mSwipeControllerListener != null) {
                    mSwipeControllerListener.onError(1001);
                }
                return;
            } else if ("0002".equals(errorCode)) {
                if (mSwipeControllerListener != null) {
                    mSwipeControllerListener.onTimeout(9001);
                }
                return;
            } else {
                Map<String, String> resultMap = new HashMap<>();
                String val = "";
                val = resMap.get("01");
                resultMap.put("TERMINALSN", val);
                val = resMap.get("02");
                resultMap.put("INIT", val);
                val = resMap.get("06");
                resultMap.put("", val);
                val = resMap.get("08");
                resultMap.put("MPOS", val);
                String firmwareVer = resMap.get("");
                if (firmwareVer == null || firmwareVer.length() == 0) {
                    this.isNewDevice = false;
                    resultMap.put("FIRMWARE_VERSION", "null");
                } else {
                    val = HexUtil.parseFirmwareVersion(firmwareVer);
                    resultMap.put("FIRMWARE_VERSION", val);
                    // Tests the raw version, unlike getDeviceInfo. A raw version shorter than 4
                    // characters throws StringIndexOutOfBoundsException here.
                    if (firmwareVer.substring(0, 4).equals("4146")) {
                        this.isNewDevice = true;
                    } else {
                        this.isNewDevice = false;
                    }
                }
                updatefirmware_ksn = resMap.get("06");
                updatefirmware_firmware_ver = resultMap.get("FIRMWARE_VERSION");
                updateFirmware_getVer(updatefirmware_ksn, updatefirmware_firmware_ver);
            }
        }
    }

    /**
     * Reads device info on the caller's thread and renames the device's numbered entries to named
     * keys (TERMINALSN, INIT, MPOS and the T_ key entries). The parsed firmware version updates
     * firmwareVersion, isNewDevice and the cached log. The listener receives the renamed map on
     * the same thread.
     */
    public void getDeviceInfo() {
        HexUtil.logInfo(TAG, "enter getDeviceInfo ...202111151603");
        if (devLogInfo == null) {
            devLogInfo = new DeviceInformationLog();
        }

        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return;
        }
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return;
        }

        this.isTransfering = true;
        Map<String, String> resMap = this.mBlueManager.getDeviceInfo();
        this.isTransfering = false;
        if (resMap == null) {
            HexUtil.logInfo(TAG, "getDeviceInfo...resMap is null");
            mSwipeControllerListener.onError(3003);
        } else {
            String errorCode = resMap.get("0000");
            if ("0001".equals(errorCode)) {
                mSwipeControllerListener.onError(1001);
                return;
            } else if ("0002".equals(errorCode)) {
                mSwipeControllerListener.onTimeout(9001);
                return;
            } else {
                Map<String, String> resultMap = new HashMap<>();
                resultMap.put("TERMINALSN", resMap.get("01"));
                resultMap.put("INIT", resMap.get("02"));
                resultMap.put("", resMap.get("06"));
                resultMap.put("MPOS", resMap.get("08"));
                try {
                    resultMap.put("", resMap.get("11"));
                    resultMap.put("T_IPEK", resMap.get("12"));
                    resultMap.put("T_FUTER_KEY", resMap.get("13"));
                    resultMap.put("T_DES_KEY", resMap.get("14"));
                    resultMap.put("T_PIN_KEY", resMap.get("15"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String firmwareVer = resMap.get("");
                firmwareVersion = HexUtil.parseFirmwareVersion(firmwareVer);
                if (firmwareVersion == null || firmwareVersion.length() == 0) {
                    this.isNewDevice = false;
                } else {
                    devLogInfo.setFirmware_version(firmwareVersion);
                    if (firmwareVersion.substring(0, 4).equals("4146")) {
                        this.isNewDevice = true;
                    } else {
                        this.isNewDevice = false;
                    }
                }
                printDevLog();
                mSwipeControllerListener.onReturnDeviceInfo(resultMap);
            }
        }
    }

    /**
     * Requires both the KSN and the version to be non-empty, or reports 2004. The key is reset to
     * empty before the request, so a key from an earlier check cannot be used by updateFirmware if
     * this check fails. The server result is stored in mResMap and then handled.
     */
    private void updateFirmware_getVer(final String ksn, final String currentFirmwareVersion) {
        HexUtil.logInfo(TAG, "updateFirmware_getVer...ksn = " + ksn + ", currentFirmwareVersion = " + currentFirmwareVersion);
        if (ksn == null || currentFirmwareVersion == null || "".equals(ksn) || "".equals(currentFirmwareVersion)) {
            mSwipeControllerListener.onError(2004);
            return;
        }

        update_firmware_key = "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> resultDataMap = mBlueManager.checkFirmwareUpdate(new RequestUpdateFirmwareParam(ksn, currentFirmwareVersion));
                mResMap = resultDataMap;
                dealGetFirmwareVerOnServer(resultDataMap);
            }
        }).start();
    }

    /**
     * Decodes the hex key and writes the first length/2 bytes on the caller's thread, so
     * "0011AABB" sends 4 bytes. It returns BlueManager's write result directly and makes no
     * listener callback on success. Null, empty or undecodable input reports 2004.
     */
    public boolean importMainKey(String value) {
        HexUtil.logInfo(TAG, "enter importMainKey ......");
        this.printDevLog();
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return false;
        }

        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return false;
        }

        if (value == null || value.length() == 0) {
            mSwipeControllerListener.onError(2004);
            return false;
        }

        int length = value.length() / 2;
        byte[] data = new byte[length];
        byte[] keyArray = HexUtil.hexToBytes(value);
        if (keyArray == null) {
            mSwipeControllerListener.onError(2004);
            return false;
        }

        System.arraycopy(keyArray, 0, data, 0, length);
        this.isTransfering = true;

        boolean resMap = mBlueManager.writeData(data);
        this.isTransfering = false;
        return resMap;
    }

    /**
     * Each of the three hex keys is optional, but at least one must be present, or 2004 is
     * reported. The bytes are packed as PIN key, then MAC key, then initVector. For example, a
     * 32-hex PIN key and a 16-hex MAC key give 24 bytes: PIN at 0 to 15 and MAC at 16 to 23. Any
     * key that fails to decode reports 2004.
     */
    public boolean importWorkingKey(final String workKey, final String macKey, final String initVector) {
        HexUtil.logInfo(TAG, "enter importWorkingKey ......");
        this.printDevLog();
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return false;
        }
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return false;
        }
        int pinLength = 0;
        byte[] pinKeyArray = null;
        if (workKey != null) {
            pinLength = workKey.length() / 2;
            pinKeyArray = HexUtil.hexToBytes(workKey);
            if (pinKeyArray == null) {
                mSwipeControllerListener.onError(2004);
                return false;
            }
        }
        int macLength = 0;
        byte[] macKeyArray = null;
        if (macKey != null) {
            macLength = macKey.length() / 2;
            macKeyArray = HexUtil.hexToBytes(macKey);
            if (macKeyArray == null) {
                mSwipeControllerListener.onError(2004);
                return false;
            }
        }
        int trackLength = 0;
        byte[] trackArray = null;
        if (initVector != null) {
            trackLength = initVector.length() / 2;
            trackArray = HexUtil.hexToBytes(initVector);
            if (trackArray == null) {
                mSwipeControllerListener.onError(2004);
                return false;
            }
        }
        if (trackLength == 0 && macLength == 0 && pinLength == 0) {
            mSwipeControllerListener.onError(2004);
            return false;
        }
        int dataLength = pinLength + macLength;
        // The buffer size is the sum of the decoded lengths, so each copy offset follows from the
        // lengths of the keys before it.
        byte[] data = new byte[trackLength + dataLength];
        if (pinLength != 0) {
            System.arraycopy(pinKeyArray, 0, data, 0, pinLength);
        }
        if (macLength != 0) {
            System.arraycopy(macKeyArray, 0, data, pinLength, macLength);
        }
        if (trackLength != 0) {
            System.arraycopy(trackArray, 0, data, dataLength, trackLength);
        }
        this.isTransfering = true;
        boolean resMap = this.mBlueManager.writeDataSecondary(data);
        this.isTransfering = false;
        return resMap;
    }

    /**
     * Only exactly 40 hex characters of key data (20 bytes) and 20 of KSN (10 bytes) are accepted.
     * Any other length reports 2004, and a null argument throws NullPointerException in the length
     * check. Both arrays are written together on the caller's thread.
     */
    public boolean updateDUKPTKeyAndKSN(final String pekddkData, final String ksn) {
        HexUtil.logInfo(TAG, "enter updateDUKPTKeyAndKSN ......");
        this.printDevLog();
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return false;
        }
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return false;
        }
        if (pekddkData.length() == 40 && ksn.length() == 20) {
            int pekLength = pekddkData.length() / 2;
            byte[] pekArray = HexUtil.hexToBytes(pekddkData);
            if (pekArray == null) {
                mSwipeControllerListener.onError(2004);
                return false;
            }
            int ksnLength = ksn.length() / 2;
            byte[] ksnArray = HexUtil.hexToBytes(ksn);
            if (ksnArray == null) {
                mSwipeControllerListener.onError(2004);
                return false;
            }
            if (pekLength == 0 && ksnLength == 0) {
                mSwipeControllerListener.onError(2004);
                return false;
            }
            this.isTransfering = true;
            boolean resMap = this.mBlueManager.writeKeyPair(pekArray, ksnArray);
            this.isTransfering = false;
            return resMap;
        } else {
            mSwipeControllerListener.onError(2004);
            return false;
        }
    }

    /**
     * The KSN must be exactly 20 hex characters and value1 non-empty. The first 6 characters of
     * value1 are kept as they are, and the rest is Base64-decoded and hex-encoded. For example,
     * "ABCDEF" followed by "AAEC" becomes "ABCDEF000102", which is 6 bytes. A value1 shorter than
     * 6 characters throws in the substring call.
     */
    public boolean loadIPEK(String value1, final String value2) {
        HexUtil.logInfo(TAG, "enter loadIPEK ......");
        this.printDevLog();
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return false;
        }

        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return false;
        }

        if (value1.length() == 0 || value2.length() != 20) {
            mSwipeControllerListener.onError(2004);
            return false;
        }

        value1 = value1.substring(0, 6) + HexUtil.bytesToHex(Base64.decodeBase64(value1.substring(6, value1.length())));
        int pekLength = 0;
        byte[] pekArray = null;
        if (value1 != null) {
            pekLength = value1.length() / 2;
            pekArray = HexUtil.hexToBytes(value1);
            if (pekArray == null) {
                mSwipeControllerListener.onError(2004);
                return false;
            }
        }
        int ksnLength = value2.length() / 2;
        byte[] ksnArray = HexUtil.hexToBytes(value2);
        if (ksnArray == null) {
            mSwipeControllerListener.onError(2004);
            return false;
        }

        if (pekLength == 0 && ksnLength == 0) {
            mSwipeControllerListener.onError(2004);
            return false;
        }
        this.isTransfering = true;
        boolean resMap = this.mBlueManager.writeKeyData(pekArray, ksnArray);
        this.isTransfering = false;
        return resMap;
    }

    /**
     * Works like importMainKey, and also passes checkMode to the device with the key bytes. It
     * does not log the cached device info first.
     */
    public boolean importProtectKey(String pinkeyData, int checkMode) {
        HexUtil.logInfo(TAG, "enter importProtectKey ......");

        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return false;
        }
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return false;
        }

        if (pinkeyData == null || pinkeyData.length() == 0) {
            mSwipeControllerListener.onError(2004);
            return false;
        }

        int length = pinkeyData.length() / 2;
        byte[] data = new byte[length];
        byte[] keyArray = HexUtil.hexToBytes(pinkeyData);
        if (keyArray == null) {
            mSwipeControllerListener.onError(2004);
            return false;
        }
        System.arraycopy(keyArray, 0, data, 0, length);
        this.isTransfering = true;

        boolean resMap = this.mBlueManager.writeDataWithLength(data, checkMode);
        this.isTransfering = false;
        return resMap;
    }

    /**
     * Reads the device log on the caller's thread. A failure reports 1001 and a timeout 9012. On
     * success the LOG_DATA text is split by devFormatLog into a list for the listener.
     */
    public void getDeviceLog() {
        HexUtil.logError(TAG, "enter getDeviceLog ......");
        printDevLog();
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return;
        }
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return;
        }

        this.isTransfering = true;
        Map<String, String> resMap = this.mBlueManager.getDeviceLog();
        this.isTransfering = false;
        if (resMap == null) {
            mSwipeControllerListener.onError(1001);
        } else {
            String errorCode = resMap.get("0000");
            if ("0001".equals(errorCode)) {
                mSwipeControllerListener.onError(1001);
                HexUtil.logError(TAG, "AFErrorCode.AF_ERROR_CODE_FAILED");
                return;
            } else if ("0002".equals(errorCode)) {
                mSwipeControllerListener.onTimeout(9012);
            } else {
                String logStr = resMap.get("LOG_DATA");
                HexUtil.logError(TAG, "deviceLogMap:" + "\n" + logStr);
                ArrayList<String> devLog = devFormatLog(logStr);
                mSwipeControllerListener.onReturnDeviceLog(devLog);
            }
        }
    }

    /**
     * Reads the public key on the caller's thread and passes the "01" value to the listener. A
     * null result reports 3004 and a timeout 9014. Like getDeviceInfo, it creates the cached log
     * before any checks.
     */
    public void getPublicKey() {
        HexUtil.logInfo(TAG, "enter getPublicKey ...202111151603");
        if (devLogInfo == null) {
            devLogInfo = new DeviceInformationLog();
        }
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return;
        }

        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return;
        }

        this.isTransfering = true;
        Map<String, String> resMap = this.mBlueManager.getPublicKey();
        this.isTransfering = false;
        if (resMap == null) {
            HexUtil.logInfo(TAG, "publicKeyInfo...resMap is null");
            mSwipeControllerListener.onError(3004);
        } else {
            String errorCode = resMap.get("0000");
            if ("0001".equals(errorCode)) {
                mSwipeControllerListener.onError(1001);
                return;
            } else if ("0002".equals(errorCode)) {
                mSwipeControllerListener.onTimeout(9014);
                return;
            } else {
                printDevLog();

                String val = "";
                val = resMap.get("01");
                mSwipeControllerListener.onReturnPublicKeyInfo(val);
            }
        }
    }


    /**
     * Input must be non-empty and of even length. It is padded with NUL characters to a multiple
     * of 8 and cut into 8-character blocks. The blocks are XORed column by column into 8 bytes,
     * which are sent to calcMac. The characters themselves are XORed, not the bytes the hex text
     * would decode to.
     */
    public String getMac(final String input) {
        HexUtil.logInfo(TAG, "enter getMac ......");
        printDevLog();
        if (!this.isConnected) {
            mSwipeControllerListener.onWaitingForDevice();
            return null;
        }
        if (this.isTransfering) {
            mSwipeControllerListener.onError(1008);
            return null;
        }

        if (input == null || input.length() == 0 || (input.length() % 2) != 0) {
            mSwipeControllerListener.onError(1001);
            return null;
        }

        this.isTransfering = true;
        BlueManager blueManager = this.mBlueManager;
        String str = input;
        // The amount of padding. For example, a length of 10 gives 8 minus 2, so 6 NULs, making 16
        // characters in two blocks. A length that is already a multiple of 8 gives 8, which is
        // then reset to 0.
        int rl = 8 - (str.length() % 8);
        if (rl == 8) {
            rl = 0;
        }
        for (int i = 0; i < rl; i++) {
            str += (char) 0;
        }
        HexUtil.logInfo("AFCharUtils", "补足8字节整数倍后的字符串::" + str);

        int strLen = str.length();
        List<String> dataList = new ArrayList<String>();
        for (int i = 0; i < strLen; i = i + 8) {
            dataList.add(str.substring(i, i + 8));
        }

        int dataLen = dataList.size();
        byte[] xorValue = new byte[8];
        for (int i = 0; i < dataLen; i++) {
            for (int j = 0; j < 8; j++) {
                // Casting each char to byte keeps only its low 8 bits, so characters outside that
                // range lose their high bits.
                xorValue[j] ^= (byte) dataList.get(i).charAt(j);
            }
            HexUtil.logInfo("AFCharUtils", "" + i + "" + HexUtil.bytesToHex(xorValue));
        }

        str = HexUtil.bytesToHex(xorValue);
        HexUtil.logInfo("AFCharUtils", "" + str);

        Map<String, String> resMap = blueManager.calcMac(HexUtil.hexToBytes(str), true);
        this.isTransfering = false;

        return dealMacTLV(resMap);
    }

    /**
     * Only the last 4 characters of payData are sent, so payData shorter than 4 throws in
     * substring. The raw result is stored in mResMap before responseController runs, because that
     * method reads the field rather than its argument.
     */
    public void generateQRCode(final int amount, final String payData) {
        if (TextUtils.isEmpty(payData) || "".equals(payData)) {
            mSwipeControllerListener.onError(3002);
        } else if(checkDevicesState(3002)) {
            new Thread(new Runnable(){
                @Override
                public void run() {

                    Map<String, String> resultDataMap = mBlueManager.generateQRCode(amount, payData.substring(payData.length() - 4));
                    mResMap = resultDataMap;
                    responseController(resultDataMap);

                }
            }).start();
        }
    }

    /**
     * Turns a magnetic-track result into the map handed on. Status, card-data flag "01" (must be
     * "00"), card number, expiry and the "08" value are checked in order. Each failure reports its
     * callback and returns null, so callers must treat null as already reported. Card number and
     * expiry are required, and the tracks are added only when present.
     */
    final Map<String, String> getTrackInfoTLV(Map<String, String> resultDataMap) {
        Map<String,String> tlvMap = new HashMap<>();
        HexUtil.logInfo(TAG, "getTrackInfoTLV...");
        String val = "";
        String code = resultDataMap.get("0000");
        if ("0001".equals(code)) {
            mSwipeControllerListener.onError(1001);
            return null;
        } else if ("0002".equals(code)) {
            mSwipeControllerListener.onTimeout(9004);
            return null;
        } else if ("0003".equals(code)) {
            mSwipeControllerListener.onError(2005);
            return null;
        } else if ("0005".equals(code)) {
            mSwipeControllerListener.onNeedInsertICCard();
            return null;
        }

        val = resultDataMap.get("01");
        if (val == null || !"00".equals(val)) {
            mSwipeControllerListener.onError(1002);
            return null;
        }

        String cardNumber = resultDataMap.get("05");
        if (cardNumber == null) {
            mSwipeControllerListener.onError(1002);
            return null;
        } else {
            cardNumber = cardNumber.replaceAll("", "");
            // The cleaned card number is kept on the controller as well as put in the map.
            this.mCardNumber = cardNumber;
            tlvMap.put("CARDNUMBER", cardNumber);
        }

        String expired = resultDataMap.get("06");

        if (expired == null) {
            mSwipeControllerListener.onError(1002);
            return null;
        } else {
            tlvMap.put("EXPIRED", expired);
        }

        val = resultDataMap.get("08");
        // A missing, empty, "00" or "FF" value here stops the read with 2002.
        if (val == null || val.length() == 0 || "00".equals(val) || "FF".equals(val)) {
            mSwipeControllerListener.onError(2002);
            return null;
        }

        val = resultDataMap.get("09");

        val = resultDataMap.get("");
        if (val != null && val.length() > 0) {
            tlvMap.put("TRACK2", val);
            tlvMap.put("", String.valueOf(val.length()));
        }

        val = resultDataMap.get("");
        if (val != null) {
            tlvMap.put("TRACK3", val);
            tlvMap.put("", String.valueOf(val.length()));
        }

        // Magnetic reads always ask for a PIN, whereas the IC path sets this flag from the
        // device's status.
        tlvMap.put("NEEDPIN", "01");

        return tlvMap;
    }

    /**
     * Handles the display result. Code 0008, which the log text marks as a dropped Bluetooth
     * socket, clears isConnected and reports a disconnect. The isConnected check stops repeated
     * reports from sending the disconnect callback again. Any other status, including a missing
     * one, counts as success.
     */
    final void dealDiaplayTransResult(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealDiaplayTransResult...");
        if (resultDataMap == null) {
            this.mSwipeControllerListener.onError(1001);
        } else {
            Map<String, String> tlvMap = new HashMap<>();
            String value = resultDataMap.get("0000");
            if ("0001".equals(value)) {
                this.mSwipeControllerListener.onError(1001);
            } else if ("0002".equals(value)) {
                this.mSwipeControllerListener.onTimeout(9013);
            } else if ("0006".equals(value)) {
                this.mSwipeControllerListener.onPressCancelKey();
            } else if ("0007".equals(value)) {
                this.mSwipeControllerListener.onCancelSwiper();
            } else if ("0008".equals(value)) {
                HexUtil.logInfo(TAG, "TRADE_VALUE_EXCEPTION_BLUESOCKET_DISCONNECT, isConnected = " + isConnected);
                if (isConnected) {
                    isConnected = false;
                    if (mSwipeControllerListener != null) {
                        mSwipeControllerListener.onDeviceDisconnected();
                    }
                }
            } else {
                this.mSwipeControllerListener.onDisplayTransResult();
            }
        }
    }

    /**
     * Maps the server-check status: 0001 to 1001, 0012 to 1107, 0009 to 1108, 0010 to 1109 and
     * 0011 to 1111. Otherwise it keeps the "KEY" value as the download key unless the map's flag
     * entry reads "false", and passes the whole map to the listener. Without a stored key, a later
     * updateFirmware reports 1002.
     */
    final void dealGetFirmwareVerOnServer(final Map<String, String> resultDataMap){
        HexUtil.logInfo(TAG, "dealGetFirmwareVerOnServer...");
        if (resultDataMap == null) {
            HexUtil.logInfo(TAG, "dealGetFirmwareVerOnServer...tMap is null");
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1001);
            }
            return;
        }

        String code = resultDataMap.get("0000");
        if ("0001".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1001);
            }
            return;
        } else if ("0012".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1107);
            }
            return;
        } else if ("0009".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1108);
            }
            return;
        } else if ("0010".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1109);
            }
            return;
        } else if ("0011".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1111);
            }
            return;
        } else {
            if (!resultDataMap.get("").equals("false")) {
                update_firmware_key = resultDataMap.get("KEY");
            }
            mSwipeControllerListener.onGetFirmwareVerOnServer(resultDataMap);           //将Task获取在服务器上的版本固件信息回调给Listener
        }
    }

    /**
     * Second step of a firmware update. It needs the KSN and key stored by the server check. If
     * either is null or empty it reports 1002. Otherwise it downloads into the AF_New_Firmware
     * folder under external storage.
     */
    public void updateFirmware() {
        HexUtil.logInfo(TAG, "enter updateFirmware ......");
        if (!this.isConnected) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onWaitingForDevice();
            }
            return;
        }
        if (this.isTransfering) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1008);
            }
            return;
        }
        if (!"".equals(update_firmware_key) && update_firmware_key != null
                && !"".equals(updatefirmware_ksn) && updatefirmware_ksn != null) {
            updateFirmware_download(updatefirmware_ksn, update_firmware_key,
                    Environment.getExternalStorageDirectory() + "/AF_New_Firmware");
            return;
        }
        if (mSwipeControllerListener != null) {
            mSwipeControllerListener.onError(1002);
        }
    }

    /**
     * Final step of a firmware update. The progress clock and counters are reset before any check,
     * so each attempt starts from zero. An empty path is reported through handler message 1070
     * rather than directly to the listener. The actual write runs on an update task thread.
     */
    public void updateFirmwareToDevice(final String filePath) {
        HexUtil.logInfo(TAG, "enter updateFirmware_toDevice ......filePath = " + filePath);
        updatefirmware_response_time = 0;
        updatefirmware_noresponse_time = 0;
        updatefirmware_sleep_time = 0;
        currentProgress = 0.0f;
        if (TextUtils.isEmpty(filePath) || "".equals(filePath)) {
            mHandler.sendEmptyMessage(1070);
            return;
        }
        if (!this.isConnected) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onWaitingForDevice();
            }
            return;
        }
        if (this.isTransfering) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1008);
            }
            return;
        }
        new Thread(new CAFSwipeControllerUpdateFirmwareTask(this, filePath)).start();
    }

    /**
     * Rejects a null or empty KSN, key or path with 2004, and reports 1112 when the directory
     * cannot be created. The download runs on a worker thread, and its result is stored in mResMap
     * and then handled.
     */
    private void updateFirmware_download(final String ksn, final String download_firmwareKey, String path) {
        HexUtil.logInfo(TAG, "updateFirmware_download...enter");
        HexUtil.logInfo(TAG, "updateFirmware_download...ksn = " + ksn);
        HexUtil.logInfo(TAG, "updateFirmware_download...key = " + download_firmwareKey);
        HexUtil.logInfo(TAG, "updateFirmware_download...savePath = " + path);
        if (ksn == null || download_firmwareKey == null || path == null) {
            mSwipeControllerListener.onError(2004);
            return;
        }

        if ("".equals(ksn) || "".equals(download_firmwareKey) || "".equals(path)) {
            mSwipeControllerListener.onError(2004);
            return;
        }

        String savePath = BlueManager.createDirectory(path);
        if (savePath == null) {
            mSwipeControllerListener.onError(1112);
            return;
        }

        final String finalSavePath = savePath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> resultDataMap = mBlueManager.downloadFirmware(new RequestDownloadFirmwareParam(ksn, download_firmwareKey), finalSavePath);
                mResMap = resultDataMap;
                dealDownloadFirmware(resultDataMap);
            }
        }).start();
    }

    /**
     * Uses the same status-to-error mapping as the server check. On success it passes the
     * downloaded file's full path to the listener, and that path can be given to
     * updateFirmwareToDevice.
     */
    final void dealDownloadFirmware(final Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealDownloadFirmware...");
        String code;
        String firmwareFullPath;
        if (resultDataMap == null) {
            HexUtil.logInfo(TAG, "dealDownloadFirmware...tMap is null");
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1001);
            }

            return;
        }

        code = resultDataMap.get("0000");
        if ("0001".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1001);
            }
            return;
        } else if ("0012".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1107);
            }
            return;
        } else if ("0009".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1108);
            }
            return;
        } else if ("0010".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1109);
            }
            return;
        } else if ("0011".equals(code)) {
            if (mSwipeControllerListener != null) {
                mSwipeControllerListener.onError(1111);
            }
            return;
        } else {
            firmwareFullPath = resultDataMap.get("FILE_FULLPATH");
            HexUtil.logInfo(TAG, "dealDownloadFirmware，firmwareFullPath = " + firmwareFullPath);
            mSwipeControllerListener.onDownloadFirmwareSuccess(firmwareFullPath);
        }
    }

    /**
     * Decodes the hex text to bytes, runs it through decodeBytes, and parses it as TLV with
     * argument 2. Each tag and value is logged before the map is returned.
     */
    public Map<String, String> analysisTLVData(String data_data_59Data) {
        byte[] data_data_59Bytes = HexUtil.hexToBytes(data_data_59Data);
        Map<String, String> map59 = HexUtil.parseTlv(HexUtil.decodeBytes(data_data_59Bytes), 2);
        Iterator<Map.Entry<String, String>> iterator = map59.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            HexUtil.logError(TAG, "TAG:" + entry.getKey() + "\t\t" + "Value:" + entry.getValue());
        }
        return map59;
    }

    /**
     * Builds the IC-card result map. An absent status entry returns an empty map rather than null,
     * so the caller receives no ICDATA. A non-numeric status goes to onEMVErrorCode. Status 9000
     * sets NEEDPIN to "00", 9099 or 0 sets it to "01", and any other number is passed on as the
     * error code. Track 2 under "57" is required.
     */
    final Map<String, String> dealPBOCTransTLV(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "");
        Map<String, String> tlvMap = new HashMap<>();
        String code = resultDataMap.get("0000");
        if ("0001".equals(code)) {
            mSwipeControllerListener.onError(1001);
            return null;
        } else if ("0002".equals(code)) {
            mSwipeControllerListener.onTimeout(9011);
            return null;
        } else if ("0003".equals(code)) {
            mSwipeControllerListener.onError(2006);
            return null;
        }

        String pbocStatus = resultDataMap.get("");
        if (pbocStatus == null) {
            return tlvMap;
        }
        int statusCode = 0;
        try {
            statusCode = Integer.parseInt(pbocStatus);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mSwipeControllerListener.onEMVErrorCode(pbocStatus);
            return null;
        }

        if (statusCode == 9000) {
            tlvMap.put("ICDATA", resultDataMap.get("55")); //IC卡数据域加入TLV
            tlvMap.put("NEEDPIN", "00");

        } else if (statusCode == 9099 || statusCode == 0) {
            tlvMap.put("ICDATA", resultDataMap.get("55"));
            tlvMap.put("NEEDPIN", "01");
        } else {
            mSwipeControllerListener.onError(statusCode);
            return null;
        }

        String track = resultDataMap.get("57");
        if (track == null) {
            mSwipeControllerListener.onError(2002);
            return null;
        } else {
            tlvMap.put("", String.valueOf(track.length()));
            tlvMap.put("TRACK2", track);
        }

        String cardNumberStr = resultDataMap.get("");
        // The card number is optional. When present and empty after cleaning, it reports 1002 and
        // stops.
        if (cardNumberStr != null) {
            cardNumberStr = cardNumberStr.replaceAll("", "");
            mCardNumber = cardNumberStr;
            if ("".equals(cardNumberStr)) {
                mSwipeControllerListener.onError(1002);
                return null;
            } else {
                tlvMap.put("CARDNUMBER", cardNumberStr);
            }
        }

        String cardSerialNumberValue = resultDataMap.get("");
        // A missing or empty serial number and expiry default to "00", so the map always holds
        // these entries on success.
        if (cardSerialNumberValue == null || "".equals(cardSerialNumberValue)) {
            tlvMap.put("", "00");
        } else {
            tlvMap.put("", cardSerialNumberValue);
        }

        String expired = resultDataMap.get("");
        if (expired == null || "".equals(expired)) {
            tlvMap.put("EXPIRED", "00");
        } else {
            tlvMap.put("EXPIRED", expired);
        }
        return tlvMap;
    }

    /**
     * After the status checks, a status of "01" gives onPBOCTwo(1), "02" or "00" gives
     * onPBOCTwo(2), "05" reports 1005 and any other value 1006. A missing entry reports 2008. The
     * track value under "02" is passed as it is and may be null.
     */
    final void dealPBOCTransTwoTLV(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealPBOCTransTwoTLV...");
        String code = resultDataMap.get("0000");
        if ("0001".equals(code)) {
            this.mSwipeControllerListener.onError(1001);
            return;
        } else if ("0002".equals(code)) {
            this.mSwipeControllerListener.onTimeout(9010);
            return;
        } else if ("0003".equals(code)) {
            this.mSwipeControllerListener.onError(2006);
            return;
        }

        String trackValue = resultDataMap.get("02");
        if (resultDataMap.containsKey(""))
        {
            String status = resultDataMap.get("");
            if (status != null) {
                if (status.equals("01")) {
                    this.mSwipeControllerListener.onPBOCTwo(1, null, trackValue);
                } else if (status.equals("02") || status.equals("00")) {
                    this.mSwipeControllerListener.onPBOCTwo(2, null, trackValue);
                } else if (status.equals("05")) {
                    this.mSwipeControllerListener.onError(1005);
                } else {
                    this.mSwipeControllerListener.onError(1006);
                }
            }

        } else {
            this.mSwipeControllerListener.onError(2008);
        }

        // A second status check follows: "01" reports 1009 and a missing entry reports 2008. One
        // result can therefore produce two callbacks.
        if (resultDataMap.containsKey(""))
        {
            String status = resultDataMap.get("");
            if (status != null && status.equals("01")) {
                this.mSwipeControllerListener.onError(1009);
                return;
            }
        } else {
            this.mSwipeControllerListener.onError(2008);
        }
    }

    /**
     * Reads mResMap instead of its parameter, so the caller must store the result there first. Any
     * status other than 0001, 0002 or 0006, including 0007 or none, counts as success.
     */
    final void responseController(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "responseDataMap...");
        String errorCode = mResMap.get("0000");
        if ("0001".equals(errorCode)) {
            this.mSwipeControllerListener.onError(1001);
            return;
        } else if ("0002".equals(errorCode)) {
            this.mSwipeControllerListener.onTimeout(9008);
            return;
        } else if ("0006".equals(errorCode)) {
            this.mSwipeControllerListener.onPressCancelKey();
            return;
        } else {
            this.mSwipeControllerListener.onGenerateQRCodeSuccess();
        }
    }

    /**
     * Gives the "01" amount to the listener, or 1001 when it is missing. Timeouts report 9008.
     */
    final void dealMoneyForListener(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealMoneyBlock...");
        String value = resultDataMap.get("0000");
        if ("0001".equals(value)) {
            this.mSwipeControllerListener.onError(1001);
        } else if ("0002".equals(value)) {
            this.mSwipeControllerListener.onTimeout(9008);
        } else if ("0006".equals(value)) {
            this.mSwipeControllerListener.onPressCancelKey();
        } else {
            value = resultDataMap.get("01");
            if (value == null) {
                this.mSwipeControllerListener.onError(1001);
            } else {
                this.mSwipeControllerListener.onReturnMoney(value);
            }
        }
    }


    /**
     * Returns the "01" time value, or null after a failure or 9008 timeout callback.
     */
    private String dealGetTime(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealGetTime...");
        String errorCode = resultDataMap.get("0000");
        if ("0001".equals(errorCode)) {
            mSwipeControllerListener.onError(1001);
            return null;
        } else if ("0002".equals(errorCode)) {
            mSwipeControllerListener.onTimeout(9008);
            return null;
        } else {
            return resultDataMap.get("01");
        }
    }


    /**
     * Returns true for any status other than failure or a 9009 timeout, including a missing
     * status.
     */
    private boolean dealSetTime(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealMoneyBlock...");

        String errorCode = resultDataMap.get("0000");
        if ("0001".equals(errorCode)) {
            mSwipeControllerListener.onError(1001);
            return false;
        } else if ("0002".equals(errorCode)) {
            mSwipeControllerListener.onTimeout(9009);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the "01" PIN block, or null after a failure or 9006 timeout callback. Any other
     * status counts as success.
     */
    private String dealPinBlock(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealPinBlock...");
        String errorCode = resultDataMap.get("0000");
        if ("0001".equals(errorCode)) {//failed
            mSwipeControllerListener.onError(1001);
            return null;
        } else if ("0002".equals(errorCode)) {//timeout
            mSwipeControllerListener.onTimeout(9006);
            return null;
        } else {
            return resultDataMap.get("01");
        }
    }

    /**
     * Wraps the "01" value under PINBLOCK in a fresh map for the listener. Cancel key, cancel and
     * 9007 timeout are reported separately, and a missing block reports 1001.
     */
    final void dealPinBlockForListener(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealPinBlock...");

        if (resultDataMap == null) {
            mSwipeControllerListener.onError(1001);
            return;
        }

        HashMap<String, String> tlvMap = new HashMap<>();
        String value = resultDataMap.get("0000");
        if ("0001".equals(value)) {
            mSwipeControllerListener.onError(1001);
            return;
        } else if ("0002".equals(value)) {
            mSwipeControllerListener.onTimeout(9007);
            return;
        } else if ("0006".equals(value)) {
            mSwipeControllerListener.onPressCancelKey();
            return;
        } else if ("0007".equals(value)) {
            mSwipeControllerListener.onCancelSwiper();
            return;
        }

        value = resultDataMap.get("01");
        if (value == null) {
            mSwipeControllerListener.onError(1001);
        } else {
            tlvMap.put("PINBLOCK", value);
            mSwipeControllerListener.onReturnPinBlock(tlvMap);
        }
    }


    /**
     * Returns the "01" MAC, or null after a failure or 9005 timeout callback. Any other status
     * counts as success.
     */
    private String dealMacTLV(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "dealMacTLV...");
        String errorCode = resultDataMap.get("0000");
        if ("0001".equals(errorCode)) {
            mSwipeControllerListener.onError(1001);
            return null;
        } else if ("0002".equals(errorCode)) {
            mSwipeControllerListener.onTimeout(9005);
            return null;
        } else {
            return resultDataMap.get("01");
        }
    }

    /**
     * Returns the "59" value, or null after a failure or 9002 timeout callback. Any other status
     * counts as success.
     */
    private String dealField59TLV(Map<String, String> resultDataMap) {
        HexUtil.logInfo(TAG, "");
        String errorCode = resultDataMap.get("0000");
        if ("0001".equals(errorCode)) {
            mSwipeControllerListener.onError(1001);
            return null;
        } else if ("0002".equals(errorCode)) {
            mSwipeControllerListener.onTimeout(9002);
            return null;
        } else {
            return resultDataMap.get("59");
        }
    }

}
