package com.zenrebex.pos.library.inter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Callbacks for scanning, connection, card reading, PIN, EMV, QR and firmware events.
 */
public interface AFSwipeControllerListener {

    /**
     * DEVICE SCAN BLE DEVICE
     */
    void onDeviceScanning();

    /**
     * @param deviceList 蓝牙设备列表
     */
    void onDeviceListRefresh(List<AFDevice> deviceList);

    /**
     * DEVICE STOPPED SCAN.
     */
    void onDeviceScanStopped();

    /**
     * 连接设备
     */
    void onWaitingForDevice();

    /**
     * supported transaction.
     */
    void onDeviceConnected();

    /**
     * DEVICE NOT supported transaction.
     */
    void onDeviceConnectedFailed();

    /**
     * DEVICE DISCONNECTED.
     */
    void onDeviceDisconnected();

    /**
     * PROMPT INSERT CARD.
     */
    void onWaitingForCardSwipe();

    void onEMVErrorCode(String alertMessage);

    /**
     * GET ICCARD STATUS.
     * i.e. success...
     * it will register here.
     */
    void onNeedInsertICCard();

    /**
     * get money.
     *
     * @param money
     */
    void onReturnMoney(String money);

    void onDisplayTransResult();

    /**
     * get card info, including track2, track3, cardNumber.
     *
     * @param cardInfo
     */
    void onReturnCardInfo(Map<String, String> cardInfo);

    /**
     * pin interface
     *
     * @param result pin value
     */
    void onReturnPinBlock(Map<String, String> result);

    /**
     * get ksn,terminalsn...
     *
     * @param deviceInfo
     */
    void onReturnDeviceInfo(Map<String, String> deviceInfo);

    void onReturnPublicKeyInfo(String publicInfo);

    void onReturnDeviceLog(ArrayList<String> deviceLog);

    /**
     * PBOC
     *
     * @param iCCardFlag
     * @param iccard
     * @param mpos
     */
    void onPBOCTwo(int iCCardFlag, Map<String, String> iccard, String mpos);

    void onDetectedCard(AFCardType cardType, String number);

    /**
     * 生成二维码时获取成功
     */
    void onGenerateQRCodeSuccess();

    void onGetESignatureData(String objbyte);

    /**
     * 获取服务端固件版本
     */
    void onGetFirmwareVerOnServer(Map<String, String> map);

    /**
     * 下载固件成功
     */
    void onDownloadFirmwareSuccess(String filePath);

    /**
     * 更新固件成功
     */
    void onUpdataFirmwareSuccess();

    /**
     * 更新固件进度反馈，progress取值0,100.
     */
    void onUpdataFirmwareProcess(float progress);

    void onCancelSwiper();

    void onDownloadFirmware(String path);

    /**
     * 按返回键回调方法
     */
    void onPressCancelKey();

    /**
     * on Error.
     *
     * @param errormassage 0-1000=system,1001-2000=swiper,2001-3000=swiper param error,3001-4000 emv
     */
    void onError(int errormassage);

    /**
     * TIMEOUT
     */
    void onTimeout(int timeout);

}
