package com.zenrebex.pos.library.inter;

/**
 * The groups follow the ranges in the onError doc: 1001 to 2000 swiper, 2001 to 3000 parameter and
 * card errors, 3001 to 4000 EMV. Codes in the 9000s are timeouts, passed to onTimeout instead.
 */
public class AFErrorCode {

    public static final int AF_ERROR_CODE_OK = 0;  //没有错误

    public static final int AF_ERROR_CODE_FAILED = 1001;//执行失败

    public static final int AF_ERROR_CODE_READ_CARD_NUMBER = 1002;//卡号读取失败

    public static final int AF_ERROR_CODE_BLT_SERVICE_NOTOPEN = 1003;//蓝牙服务未连接

    public static final int AF_ERROR_CODE_TRANS_REFUSE = 1004;//交易拒绝

    public static final int AF_ERROR_CODE_TRANS_SERVICE_NOTALLOW = 1005;//刷卡器的服务不允许交易

    public static final int AF_ERROR_CODE_TRANS_EXCEPTION = 1006;//交易异常

    public static final int AF_ERROR_CODE_SWIPER_IC = 1007;//请使用ic卡，将卡插入贴有磨砂贴的一面

    public static final int AF_ERROR_CODE_TRANSMITING = 1008;//交易中

    public static final int AF_ERROR_CODE_REVERSAL_TRANSACTION = 1009;//冲正交易

    public static final int AF_ERROR_CODE_SERVER_URL = 1105;//url 错误

    public static final int AF_ERROR_CODE_SERVER_UPDATE_IOEXCEPTION = 1106;//Io 异常

    public static final int AF_ERROR_CODE_FIRMWARE_PARSE_SERVER_DATA = 1107;//解析出错

    public static final int AF_ERROR_CODE_FIRMWARE_GETRSEPONSE = 1108;//获取返回结果错误

    public static final int AF_ERROR_CODE_FIRMWARE_URL_FORMAT = 1109;//url 格式错误

    public static final int AF_ERROR_CODE_FIRMWARE_NETWORK_IO = 1111;//网络异常

    public static final int AF_ERROR_CODE_FIRMWARE_CAREATE_FILE = 1112;//升级文件创建失败

    public static final int AF_ERROR_CODE_FIRMWARE_NO_NEW_VERSION = 1113;//升级版本不正确

    public static final int AF_ERROR_CODE_READ_TRACK1 = 2001;// 读取track1失败 Failed to read track1

    public static final int AF_ERROR_CODE_READ_TRACK2= 2002;// 读取track2失败 Failed to read track2

    public static final int AF_ERROR_CODE_READ_TRACK3 = 2003;// 读取track3失败 Failed to read track3

    public static final int AF_ERROR_CODE_PARAM = 2004;// 参数错误 paramter error

    public static final int AF_ERROR_CODE_OPERATE_MS_CARD = 2005;// 操作ms卡 operate ms card

    public static final int AF_ERROR_CODE_OPERATE_IC_CARD = 2006;// 操作ic卡 operate ic card

    public static final int AF_ERROR_CODE_NEED_SWIPER = 2007;// 需要刷卡器，换成刷卡器进行操作

    public static final int AF_ERROR_CODE_NO_RECEIVE_DATA = 2008;// 没有接收到数据

    //生成二维码异常
    // Generate QR
    public static final int AF_ERROR_CODE_GENERATE_QR_CODE = 3002;

    public static final int AF_ERROR_CODE_GET_PUBLIC_KEY = 3004;

    //获取设备信息异常
    public static final int AF_ERROR_CODE_GET_DEVICEINFO = 3003;

    //没有读取到固件文件
    // Did not read to the firmware file
    public static final int AF_ERROR_CODE_NO_READ_FIRMWARE_FILE = 3001;


    /**
     * Meaning taken from the comment: an error number returned by the device.
     */
    public static final int AF_ERROR_CODE_RETURN_DATA = 4001;//返回错误号





    public static final int AF_TIMEOUT_CODE_GETDEVICE_INFO = 9001;// 获取设备信息超时 timeout get device info

    public static final int AF_TIMEOUT_CODE_GET59FIELD = 9002;// 获取59域超时 timeout get field 59 info

    public static final int AF_TIMEOUT_CODE_SEARCHCARD = 9003;// 寻卡超时 search card ic,ms

    public static final int AF_TIMEOUT_CODE_GETTRACK = 9004;// 获取卡号信息超时 track1,track2,track3

    public static final int AF_TIMEOUT_CODE_GETMAC = 9005;// 获取mac超时 timeout get mac

    public static final int AF_TIMEOUT_CODE_ENC_PINBLOCK = 9006;// 获取加密pinblock超时 timeout enc pin block

    public static final int AF_TIMEOUT_CODE_GET_PINBLOCK = 9007;// 获取pin block超时 timeout get pinblock

    public static final int AF_TIMEOUT_CODE_GET_MONEY = 9008;// 获取金额超时 timeout get money

    public static final int AF_TIMEOUT_CODE_SET_DATETIME = 9009;// 设置刷卡器时间超时 set swiper datatime

    public static final int AF_TIMEOUT_CODE_PBOC_TWO = 9010;// PBOC2* 超时 pboc2*(init,pin,money,get field55)

    public static final int AF_TIMEOUT_CODE_ICCARD = 9011;// 获取IC卡超时

    public static final int AF_TIMEOUT_CODE_GET_DEVICE_LOG = 9012;//获取日志超时

    /**
     * Per its comment, QR code and EMV transactions share this one timeout code.
     */
    public static final int AF_TIMEOUT_CODE_TRANS_RESULT = 9013;// 二维码和Emv只支持一个
    // paybackcode or EMV code get trans timeout

    public static final int AF_TIMEOUT_CODE_GET_PUBLIC_KEY_INFO = 9014; //获取公钥信息超时 Get public key information timeout
}
