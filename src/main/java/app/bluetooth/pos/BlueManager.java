package app.bluetooth.pos;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.zenrebex.pos.library.bluetooth4.BleDevice;
import com.zenrebex.pos.library.inter.AFDevice;
import com.zenrebex.pos.library.inter.BlueStateListener;
import com.zenrebex.pos.library.inter.RequestDownloadFirmwareParam;
import com.zenrebex.pos.library.inter.RequestUpdateFirmwareParam;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.pinpad.HexUtil;
import app.crypto.pinpad.PinPackets;
import app.device.link.ConnectDeviceThread;
import app.util.MessageFormatter;

/**
 * Bluetooth connect manager class
 */
public final class BlueManager {

    public static BlueManager instance;

    private static String TAG = "BlueManager";
    private static WeakReference<Context> contextRef;
    private static String KEY_VERSION = "version";
    private static String KEY_KEY = "key";
    private static String KEY_IS_NEW_VER = "isNewVer";
    private static int CONNECT_TIMEOUT = 5000;
    private static int READ_TIMEOUT = 5000;
    private static String FIRMWARE_BASE_URL = "https://firmware.example:8087/file/";

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

    private boolean receiverRegistered;
    private Context receiverContext;
    private boolean isNewVersion;

    public BlueStateListener stateListener;
    public BleDevice bleDevice;
    public ConnectDeviceThread connectDevice;
    private AFDevice currentDevice;

    private List<String> nameFilterNames = null;
    public List<String> nameFilterList = null;
    public boolean bleMode = false;
    public List<AFDevice> deviceList = new ArrayList<AFDevice>();
    public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public boolean scanning = false;

    private char sequence = '\0';
    private byte[] lastSentBytes = null;

    private int packetSize = 256;
    private int packetIndex = 1;
    private int totalLength = 0;
    private int offset = 0;
    private int currentLength = 0;
    private int chunkLength = 0;

    private Map<String, String> resultMap = new HashMap<String, String>();

    private BroadcastReceiver receiver = new DeviceReceiver(this);
    private String firmwareVersion = "";
    private String firmwareKey = "";

    public static BlueManager getInstance(Context context, BlueStateListener stateListener) {
        contextRef = new WeakReference<Context>(context);

        if (instance == null) {
            HexUtil.logInfo(TAG, "blueManager is null and new instance");
            instance = new BlueManager();

            boolean supportedBLE = context.getPackageManager().hasSystemFeature("android.hardware.bluetooth");

            instance.bleMode = supportedBLE ? false : true;
            HexUtil.logInfo(TAG, "Bluetooth mode:" + (supportedBLE ? "FEATURE_BLUETOOTH" : "FEATURE_BLUETOOTH_LE"));
            if (instance.bleMode) {
                instance.bleDevice = new BleDevice(context, stateListener);
            } else {
                instance.connectDevice = new ConnectDeviceThread();
                if (instance.receiverRegistered) {
                    instance.unregisterBluetoothReceiver();
                }
                instance.registerBluetoothReceiver();
            }
        }
        instance.stateListener = stateListener;
        return instance;
    }

    public static AFDevice setCurrentDevice(BlueManager manager, AFDevice device) {
        manager.currentDevice = device;
        return device;
    }

    public static boolean isBleMode(BlueManager manager) {
        return manager.bleMode;
    }

    public static ConnectDeviceThread getConnectDevice(BlueManager manager) {
        return manager.connectDevice;
    }

    public static AFDevice getCurrentDevice(BlueManager manager) {
        return manager.currentDevice;
    }

    public static BlueStateListener getStateListener(BlueManager manager) {
        return manager.stateListener;
    }

    public static BleDevice getBleDevice(BlueManager manager) {
        return manager.bleDevice;
    }

    public static List getDeviceList(BlueManager manager) {
        return manager.deviceList;
    }

    public static List getNameFilterNames(BlueManager manager) {
        return manager.nameFilterNames;
    }

    public static List getNameFilterList(BlueManager manager) {
        return manager.nameFilterList;
    }

    private static String buildDownloadParams(RequestDownloadFirmwareParam param) {
        String ksnStr = MessageFormatter.newBuilder("ksn=").append(param.getKsn()).toString();
        String keyStr = "&key=" + param.getKey();
        return ksnStr + keyStr;
    }

    private static String buildUpdateParams(RequestUpdateFirmwareParam param) {
        String ksnStr = MessageFormatter.newBuilder("ksn=").append(param.getKsn()).toString();
        String versionStr = "&firmwareVersion=" + param.getCurrentFirmwareVersion();
        return ksnStr + versionStr;
    }

    public static String createDirectory(String filePath) {
        File dirFile = new File(filePath);
        String rs;
        if (!dirFile.mkdirs()) {
            try {
                dirFile.createNewFile();
                rs = dirFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                rs = null;
            }
        } else {
            rs = dirFile.getAbsolutePath();
        }
        return rs;
    }

    // Tag followed by a single length byte (value length in bytes) and the value.
    private static String buildShortTlv(String tag, String value) {
        return MessageFormatter.newBuilder(tag)
                .append(HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) (value.length() / 2)).toString())))
                .append(value).toString();
    }

    public static WeakReference getContextRef() {
        return contextRef;
    }

    private static boolean isPlainFileName(String name) {
        return name != null && name.length() > 0 && !".".equals(name) && !"..".equals(name)
                && name.equals(new File(name).getName());
    }

    /**
     * Checks that the response belongs to the given command and reports success ("00").
     */
    private static boolean checkResponse(byte[] bytes, char code1, char code2) {
        if (bytes == null || bytes.length < 6) {
            return false;
        }
        byte code3 = bytes[1];
        byte code4 = bytes[2];

        HexUtil.logInfo(TAG, "id::" + HexUtil.bytesToHex(new byte[]{code3, code4}));
        char resultCode3 = (char) code3;
        char resultCode4 = (char) code4;

        resultCode3 = (char) (resultCode3 & 0xFF);
        resultCode4 = (char) (resultCode4 & 0xFF);

        if (resultCode3 != code1 || resultCode4 != code2) {
            return false;
        }

        code3 = bytes[4];
        code4 = bytes[5];

        HexUtil.logInfo(TAG, "id::" + HexUtil.bytesToHex(new byte[]{code3, code4}));
        resultCode3 = (char) code3;
        resultCode4 = (char) code4;

        resultCode3 = (char) (resultCode3 & 0xFF);
        resultCode4 = (char) (resultCode4 & 0xFF);

        if (resultCode3 != '0' || resultCode4 != '0') {
            return false;
        }

        return true;
    }

    private boolean writeDeviceInfo(String[] tlvs) {
        HexUtil.logInfo(TAG, "writeDeviceInfo...");
        boolean result = false;

        if (tlvs.length != 11) {
            return false;
        }

        nextSequence();
        String tlvStr = "";
        String t0Str = tlvs[0];
        String t1Str = tlvs[1];
        String t2Str = tlvs[2];
        String t3Str = tlvs[3];
        String t4Str = tlvs[4];
        String t5Str = tlvs[5];
        String t6Str = tlvs[6];
        String t7Str = tlvs[7];
        String t8Str = tlvs[8];
        String t9Str = tlvs[9];
        String tAStr = tlvs[10];

        if (t0Str != null && !"".equals(t0Str)) {
            tlvStr += buildTlv("01", t0Str);
        }
        if (t1Str != null && !"".equals(t1Str)) {
            tlvStr += buildTlv("02", t1Str);
        }
        if (t2Str != null && !"".equals(t2Str)) {
            tlvStr += buildTlv("03", t2Str);
        }
        if (t3Str != null && !"".equals(t3Str)) {
            tlvStr += buildTlv("04", t3Str);
        }
        if (t4Str != null && !"".equals(t4Str)) {
            tlvStr += buildTlv("05", t4Str);
        }
        if (t5Str != null && !"".equals(t5Str)) {
            for (int i = t5Str.length(); i < 32; i++) {
                t5Str = MessageFormatter.concatStrings(t5Str, "F");
            }
            tlvStr += buildTlv("06", t5Str);
        }
        if (t6Str != null && !"".equals(t6Str)) {
            tlvStr += buildTlv("07", t6Str);
        }
        if (t7Str != null && !"".equals(t7Str)) {
            tlvStr += buildTlv("08", t7Str);
        }
        if (t8Str != null && !"".equals(t8Str)) {
            tlvStr += buildTlv("09", t8Str);
        }
        if (t9Str != null && !"".equals(t9Str)) {
            tlvStr += buildTlv("0A", t9Str);
        }
        if (tAStr != null && !"".equals(tAStr)) {
            tlvStr += buildTlv("0B", tAStr);
        }

        byte[] data = HexUtil.hexToBytes(tlvStr);
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00f1', '\u0003', sequence, data, '\u0003');

        HexUtil.logInfo(TAG, MessageFormatter.newBuilder("sendMsg::").append(lastSentBytes).toString());
        byte[] revBytes = null;
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        result = checkResponse(revBytes, '\u00f1', '\u0003');

        return result;
    }

    private boolean doPersonalize(String[] cmdSet, int startIndex) {
        int sendSteps;
        int i = startIndex;
        String ord = "";

        do {
            if (cmdSet == null) {
                return false;
            }
            sendSteps = cmdSet.length;
            HexUtil.logDebug(TAG, "================================================");
            HexUtil.logDebug(TAG, "个人化第" + i + "步开始");
            ord = cmdSet[i - 1];

            if (ord.length() < 6) { // 命令的格式无效
                return false;
            }
            nextSequence();
            String insClsStr = ord.substring(0, 4);
            byte[] data = HexUtil.hexToBytes(ord.substring(4));
            byte[] insClsBytes = HexUtil.hexToBytes(insClsStr);
            char clsCode = (char) (insClsBytes[0] & 0xFF);
            char insCode = (char) (insClsBytes[1] & 0xFF);
            /* 发送指令 */
            lastSentBytes = PinPackets.buildPacket('A', 'F', '/', clsCode, insCode, sequence, data, '\u0003');
            byte[] revBytes = sendAndReceive(lastSentBytes, 0);
            MessageFormatter.logBytes(revBytes, new StringBuilder("个人化第").append(i).append("步>>>revBytes::"), TAG);
            if (!checkResponse(revBytes, clsCode, insCode)) {
                HexUtil.logError(TAG, "个人化第" + i + "步接收数据错误！！！");
                return false;
            }
            HexUtil.logSuccess(TAG, "个人化第" + i + "步接收数据成功...");
            i++;
        } while (i != sendSteps + 1);

        return true;
    }

    private int sendOrders(String[] orders, int startIndex) {
        int i = startIndex;
        String ord = "";

        while (true) {
            HexUtil.logDebug(TAG, "================================================");
            HexUtil.logDebug(TAG, "开始发送第 " + i + " 条指令");
            int sendSteps = orders.length;
            ord = orders[i - 1];

            if (ord.length() < 4) { // 命令的格式无效
                return i;
            }
            String insClsStr = ord.substring(0, 4);
            String dataStr = ord.substring(4);
            byte[] revBytes = null;
            nextSequence();

            byte[] insClsBytes = HexUtil.hexToBytes(insClsStr);
            byte[] data = HexUtil.hexToBytes(dataStr);
            char clsCode = (char) (insClsBytes[0] & 0xFF);
            char insCode = (char) (insClsBytes[1] & 0xFF);
            lastSentBytes = PinPackets.buildPacket('A', 'F', '/', clsCode, insCode, sequence, data, '\u0003');

            revBytes = sendAndReceive(lastSentBytes, 0);
            MessageFormatter.logBytes(revBytes, new StringBuilder("发送第 ").append(i).append(" 条指令结果>>>revBytes::"), TAG);

            if (!checkResponse(revBytes, clsCode, insCode)) {
                HexUtil.logError(TAG, "发送第" + i + "条指令接收数据错误...");
                return i;
            }

            HexUtil.logSuccess(TAG, "发送第 " + i + " 条指令成功...");
            if (i++ == sendSteps) {
                break;
            }
        }

        return 0;
    }

    private Map<String, String> setTime(byte[] mls) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "setTime...");

        nextSequence();
        byte[] data = HexUtil.hexToBytes(buildTlv("01", HexUtil.bytesToHex(mls)));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001a', '!', sequence, data, '\u0003');
        byte[] revBytes = null;
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isBN1 = revBytes[4];
            byte isBN2 = revBytes[5];

            if (isBN1 == 48 && isBN2 == 48) {
                map.put("0000", "0000");
                return map;
            }
            if (isBN1 == 48 && isBN2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    /**
     * Get pos public key
     */
    public final Map<String, String> getPublicKey() {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getPublicKey...");
        byte[] revBytes = null;
        nextSequence();

        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0013', sequence, null, '\u0003');

        MessageFormatter.logBytes(lastSentBytes, MessageFormatter.newBuilder("sendMsg::"), TAG);
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);
                Map<String, String> tlvs = HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 2);
                if (tlvs != null && tlvs.containsKey("01")) {
                    String publicKeyHex = tlvs.get("01");
                    try {
                        tlvs.put("01", Base64.encodeBase64String(Hex.decodeHex(publicKeyHex)));
                    } catch (DecoderException e) {
                        e.printStackTrace();
                        tlvs.put("01", "");
                    }
                    map.putAll(tlvs);
                    return map;
                }
                return null;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    /**
     * Get pos base info
     */
    public final Map<String, String> getDeviceInfo() {
        byte[] revBytes = null;
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getDeviceInfo...");
        nextSequence();
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00f1', '\u0001', sequence, null, '\u0003');
        MessageFormatter.logBytes(lastSentBytes, MessageFormatter.newBuilder("sendMsg::"), TAG);
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];
            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);
                Map<String, String> tlvs = HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 2);

                if (tlvs != null && tlvs.containsKey("01") && tlvs.containsKey("06")) {
                    String deviceName = tlvs.get("01").replace("FF", "");
                    tlvs.put("01", new String(HexUtil.asciiBytes(HexUtil.hexToBytes(deviceName))));
                    String version = tlvs.get("06").replace("FF", "");
                    tlvs.put("06", new String(HexUtil.asciiBytes(HexUtil.hexToBytes(version))));
                    map.putAll(tlvs);
                    return map;
                }
                return null;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getDeviceLog() {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getDeviceLog...");
        byte[] revBytes = null;
        nextSequence();
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00d1', '\u0002', sequence, null, '\u0003');

        /* 发送指令 */
        HexUtil.logError(TAG, MessageFormatter.newBuilder("sendMsg::").append(HexUtil.bytesToHex(lastSentBytes)).toString());
        revBytes = sendAndReceive(lastSentBytes, 0);
        HexUtil.logError(TAG, MessageFormatter.newBuilder("receiveRes::").append(HexUtil.bytesToHex(revBytes)).toString());

        /* 接收结果 */
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];
            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                String logData = "";
                if (revBytes.length > 6) {
                    byte[] logDataBytes = new byte[revBytes.length - 6];
                    System.arraycopy(revBytes, 6, logDataBytes, 0, logDataBytes.length);
                    logData = HexUtil.bytesToHex(logDataBytes);
                }
                map.put("LOG_DATA", logData);
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            map.put("0000", "0001");
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getCardNumber() {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getCardNumber...");
        byte[] revBytes = null;

        byte[] data = HexUtil.hexToBytes(buildTlv("01", "06") + buildTlv("02", "00000000ffffff000000"));

        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00d1', '"', sequence, data, '\u0003');

        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                Map map2 = HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 2);
                map2.put("0A", map2.get("0A"));
                map.putAll(map2);
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (isWr1 == 48 && isWr2 == 54) {
                map.put("0000", "0003");
                return map;
            }
            if (isWr1 == 48 && isWr2 == 57) {
                map.put("0000", "0005");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> get59Field() {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "get59Field...");
        nextSequence();
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u0007', sequence, null, '\u0003');
        MessageFormatter.logBytes(lastSentBytes, MessageFormatter.newBuilder("sendMsg::"), TAG);
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];
            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);
                Map tlvs = HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 2);
                if (tlvs == null) {
                    Map emptyField = new HashMap<String, String>();
                    emptyField.put("59", null);
                    map.putAll(emptyField);
                    return map;
                }
                String tag01 = tlvs.get("01") == null ? "" : (String) tlvs.get("01");
                String tag02 = tlvs.get("02") == null ? "" : (String) tlvs.get("02");
                String tag03 = tlvs.get("03") == null ? "" : (String) tlvs.get("03");
                String tag04 = tlvs.get("04") == null ? "" : (String) tlvs.get("04");
                String tag05 = tlvs.get("05") == null ? "" : (String) tlvs.get("05");
                String tag06 = tlvs.get("06") != null ? (String) tlvs.get("06") : "";
                tlvs.put("59", tag02.compareTo("3033") == 0
                        ? buildShortTlv("01", tag01) + buildShortTlv("02", tag02) + buildShortTlv("03", tag03)
                        + buildShortTlv("04", tag04) + buildShortTlv("05", tag05) + buildShortTlv("06", tag06)
                        : null);
                map.putAll(tlvs);
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            Map emptyField = new HashMap<String, String>();
            emptyField.put("59", null);
            map.putAll(emptyField);
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> startCSwiper(int cpuflag, String money, int timeout, int transType, int transTypeCase) {

        Map<String, String> map = MessageFormatter.logNewMap(TAG, "startCSwiper...");

        nextSequence();

        String tag01_qpbocOrPboc_Str = buildTlv("01", String.format("%02d", Integer.valueOf(3)));

        String tag02_timeout_Str = Integer.toHexString(timeout);
        int len = tag02_timeout_Str.length();
        if (len == 1) {
            tag02_timeout_Str = MessageFormatter.concatStrings("0", tag02_timeout_Str);
        } else if (len > 2) {
            tag02_timeout_Str = tag02_timeout_Str.substring(len - 2);
        }

        tag02_timeout_Str = buildTlv("02", tag02_timeout_Str);

        String formattedAmount = money != null && money.length() != 0 ? HexUtil.formatAmount(money) : "000000000000";
        String tag03_amountStr = buildTlv("03", formattedAmount);
        String tag04_date = buildTlv("04", dateFormat.format(new Date()));

        String dateStr = dateFormat.format(new Date());
        String timeStr = timeFormat.format(new Date());
        String empty = "";

        String txCode;
        String amountStr;

        if (transTypeCase == 1) {
            if (transType == 4) {
                txCode = "31";
                amountStr = "000000000000";
            } else if (transType == 2) {
                amountStr = HexUtil.formatAmount(formattedAmount);
                HexUtil.logInfo(TAG, "dealPBOCStandTrans...v2::" + amountStr);
                txCode = "01";
            } else if (transType == 3) {
                amountStr = HexUtil.formatAmount(formattedAmount);
                txCode = "20";
            } else {
                amountStr = "";
                txCode = "";
            }
        } else {
            txCode = String.format("%02d", Integer.valueOf(transType));
            HexUtil.logInfo(TAG, "transType 02 TAG 9C:" + txCode);

            if (transType == 0 || transType == 1 || transType == 9 || transType == 20) {
                amountStr = HexUtil.formatAmount(formattedAmount);
                transType = 2;
            } else if (transType == 30) {
                amountStr = "000000000000";
                transType = 4;
            } else {
                amountStr = "";
            }
        }

        String tag06_str = (dateStr != null && !"".equals(dateStr) ? buildTlv("9A", dateStr) : "")
                + (timeStr != null && !"".equals(timeStr) ? buildTlv("9F21", timeStr) : "")
                + (amountStr != null && !"".equals(amountStr) ? buildTlv("9F02", amountStr) : "")
                + buildTlv("9F03", "000000000000")
                + (txCode != null && !"".equals(txCode) ? buildTlv("9C", txCode) : empty);

        String tag05_mode = buildTlv("05", transType == 4 ? "31" : "00");

        String dataStr = tag01_qpbocOrPboc_Str + tag02_timeout_Str + tag03_amountStr + tag04_date + tag05_mode
                + buildTlv("06", tag06_str);

        byte[] revBytes = null;
        byte[] data = HexUtil.hexToBytes(dataStr);
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00d1', '!', sequence, data, '\u0003');

        /* 发送指令 */
        revBytes = sendAndReceive(lastSentBytes, timeout + 10);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        /* 接收结果 */
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[1];
            byte isWr2 = revBytes[2];
            byte isWr3 = revBytes[4];
            byte isWr4 = revBytes[5];
            String resultCode;
            // 取消交易的应答
            if (isWr1 == 29 && isWr2 == 8) {
                if (isWr3 != 48 || isWr4 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                resultCode = "0007";
            } else {
                if (isWr3 == 48 && isWr4 == 48) {
                    map.put("0000", "0000");

                    byte[] tmpBytes = new byte[revBytes.length - 6];
                    System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                    ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                    if (nodeList == null)
                        return map;

                    Map<String, String> tlvs = HexUtil.parseTlvMap(nodeList, 2);
                    if (tlvs == null)
                        return map;

                    map.putAll(tlvs);
                    return map;
                }
                if (isWr3 == 48 && isWr4 == 55) {
                    map.put("0000", "0002");
                    return map;
                }
                resultCode = isWr3 == 48 && isWr4 == 56 ? "0006" : HexUtil.bytesToHex(new byte[]{isWr3, isWr4});
            }
            map.put("0000", resultCode);
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getESignatureLength(int timeout, String signatureBase64) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getESignatureLength...");
        byte[] revBytes = null;
        nextSequence();
        String dataStr = MessageFormatter.concatStrings("",
                buildTlv("01", HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) timeout).toString()))));

        if (signatureBase64 != null && signatureBase64.length() == 8) {
            dataStr = MessageFormatter.concatStrings(dataStr, buildTlv("02", HexUtil.bytesToHex(HexUtil.stringToBytes(signatureBase64))));
        }

        byte[] data = HexUtil.hexToBytes(dataStr);
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u0095', '\u0001', sequence, data, '\u0003');
        /* 发送指令 */
        MessageFormatter.logBytes(lastSentBytes, MessageFormatter.newBuilder("sendMsg::"), TAG);

        revBytes = sendAndReceive(lastSentBytes, timeout);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
        /* 接收结果 */

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[1];
            byte isWr2 = revBytes[2];
            byte isWr3 = revBytes[4];
            byte isWr4 = revBytes[5];
            String resultCode;
            if (isWr1 == 29 && isWr2 == 8) {
                if (isWr3 != 48 || isWr4 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                resultCode = "0007";
            } else {
                if (isWr3 == 48 && isWr4 == 48) {
                    map.put("0000", "0000");

                    byte[] tmpBytes = new byte[revBytes.length - 6];
                    System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                    ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                    if (nodeList == null)
                        return map;

                    Map<String, String> tlvs = HexUtil.parseTlvMap(nodeList, 2);
                    if (tlvs == null)
                        return map;

                    map.putAll(tlvs);
                    return map;
                }
                if (isWr3 == 48 && isWr4 == 55) {
                    map.put("0000", "0002");
                    return map;
                }
                if (isWr3 != 48 || isWr4 != 56) {
                    map.put("0000", "0001");
                    return map;
                }
                resultCode = "0006";
            }
            map.put("0000", resultCode);
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getESignatureData(int offset, int datalength) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getESignatureData...");
        byte[] revBytes = null;
        nextSequence();

        byte[] offsetBytes = new byte[2];
        byte[] dataBytes = new byte[2];

        offsetBytes[0] = (byte) (offset >> 8);
        offsetBytes[1] = (byte) (offset);

        dataBytes[0] = (byte) (datalength >> 8);
        dataBytes[1] = (byte) (datalength);

        String offsetStr = HexUtil.bytesToHex(offsetBytes);
        String dataStr = HexUtil.bytesToHex(dataBytes);
        String tlvStr = buildTlv("01", offsetStr);
        tlvStr += buildTlv("02", dataStr);

        byte[] data = HexUtil.hexToBytes(tlvStr);
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u0095', '\u0002', sequence, data, '\u0003');
        /* 发送指令 */
        MessageFormatter.logBytes(lastSentBytes, MessageFormatter.newBuilder("sendMsg::"), TAG);

        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
        /* 接收结果 */

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList == null)
                    return map;

                Map<String, String> tlvs = HexUtil.parseTlvMap(nodeList, 2);
                if (tlvs == null)
                    return map;

                map.putAll(tlvs);
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (isWr1 == 48 && isWr2 == 56) {
                map.put("0000", "0006");
                return map;
            }
            map.put("0000", "0001");
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> sendDisplayInfo(Boolean isErrorInfo, int timeout, String amount, String content, int endTimeout) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "sendDisplayInfo...");
        byte[] revBytes = null;
        nextSequence();

        String tlv_01 = buildTlv("01", "00");
        String tlv_02 = "";
        if (!isErrorInfo.booleanValue()) {
            tlv_02 = buildTlv("02", "00");
        } else {
            tlv_02 = buildTlv("02", "01");
        }
        String tlv_03 = "";
        if (amount.length() > 0) {
            tlv_03 = buildTlv("03", HexUtil.formatAmount(amount));
        } else {
            tlv_03 = buildTlv("03", "");
        }

        String tlv_04 = "";
        if (content != null && content.length() > 0) {
            tlv_04 = HexUtil.bytesToHex(HexUtil.stringToBytes(content));
        }
        tlv_04 = buildTlv("04", tlv_04);

        if (endTimeout == 0) {
            endTimeout = 5;
        }

        String tmp = Integer.toHexString(endTimeout);
        int len = tmp.length();
        if (len == 1) {
            tmp = MessageFormatter.concatStrings("000", tmp);
        } else if (len == 2) {
            tmp = MessageFormatter.concatStrings("00", tmp);
        } else if (len == 3) {
            tmp = MessageFormatter.concatStrings("0", tmp);
        } else if (len > 4) {
            tmp = tmp.substring(len - 4);
        }

        String tlv_05 = buildTlv("05", tmp);

        String data = tlv_01 + tlv_02 + tlv_03 + tlv_04 + tlv_05;
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\t', sequence, HexUtil.hexToBytes(data), '\u0003');

        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        String resultCode;
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 58) {
            resultCode = "0008";
        } else {
            if (revBytes.length <= 5) {
                map.put("0000", "0001");
                return map;
            }
            byte isWr1 = revBytes[1];
            byte isWr2 = revBytes[2];
            byte isWr3 = revBytes[4];
            byte isWr4 = revBytes[5];

            // 取消交易的应答
            if (isWr1 == 29 && isWr2 == 8) {
                if (isWr3 != 48 || isWr4 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                resultCode = "0007";
            } else {
                if (isWr3 == 48 && isWr4 == 48) {
                    map.put("0000", "0000");
                    return map;
                }
                if (isWr3 == 48 && isWr4 == 55) {
                    map.put("0000", "0002");
                    return map;
                }
                if (isWr3 != 48 || isWr4 != 56) {
                    map.put("0000", "0001");
                    return map;
                }
                resultCode = "0006";
            }
        }
        map.put("0000", resultCode);
        return map;
    }

    // 固件下载
    // 返回 FILE_FULLPATH key
    public final Map<String, String> downloadFirmware(RequestDownloadFirmwareParam requestDownloadFirmwareParam, String path) {
        Map<String, String> map = new HashMap<String, String>();

        try {
            URL url = new URL("https://firmware.example:8087/file/firmwareDownload");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.connect();

            OutputStream out = conn.getOutputStream();
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));

            String paramStr = buildDownloadParams(requestDownloadFirmwareParam);
            bw.write(paramStr);
            bw.flush();
            bw.close();
            out.close();

            int responseCode = conn.getResponseCode();

            HexUtil.logInfo(TAG, "responseCode:" + responseCode);
            if (responseCode != 200) {
                HexUtil.logInfo(TAG, "Error:\t" + responseCode);
                map.put("0000", "0009");
                return map;
            }

            byte buf[] = new byte[2048];
            String fileName = conn.getHeaderField("FirmwareName");
            int length = conn.getContentLength();

            InputStream in = null;
            FileOutputStream out1 = null;
            try {
                in = conn.getInputStream();
                if (!isPlainFileName(fileName)) {
                    throw new IOException("Unexpected firmware file name: " + fileName);
                }
                File file = new File(path, fileName);
                out1 = new FileOutputStream(file);
                int count = 0;
                int numread;

                while (true) {
                    numread = in.read(buf);
                    if (numread == -1) {
                        break;
                    }
                    out1.write(buf, 0, numread);
                    count += numread;
                    int progress = count * 100 / length;
                    stateListener.onDownloadFirmware(String.valueOf(progress));
                }

                HexUtil.logInfo(TAG, "********************\t【DownloadSuccess】\t********************");

                out1.flush();
                map.put("0000", "0000");
                map.put("FILE_FULLPATH", path + "/" + fileName);
            } catch (IOException e) {
                e.printStackTrace();
                HexUtil.logInfo(TAG, "IOException");
                map.put("0000", "0011");
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        map.put("0000", "0011");
                    }
                }
                if (out1 != null) {
                    try {
                        out1.close();
                    } catch (IOException e) {
                        map.put("0000", "0011");
                    }
                }
            }
            return map;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            map.put("0000", "0010");
            return map;
        } catch (IOException e) {
            e.printStackTrace();
            HexUtil.logInfo(TAG, "IOException");
            map.put("0000", "0011");
            return map;
        }
    }

    // 检查固件
    public final Map<String, String> checkFirmwareUpdate(RequestUpdateFirmwareParam requestUpdateFirmwareParam) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "checkFirmwareUpdate...");
        String resultCode;

        try {
            URL url = new URL("https://firmware.example:8087/file/downloadByCondition");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            conn.setUseCaches(false);
            conn.setDoInput(true); // 允许获取输入流
            conn.setDoOutput(true); // 允许输出
            conn.connect();

            OutputStream out = conn.getOutputStream();
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            String param = buildUpdateParams(requestUpdateFirmwareParam);
            HexUtil.logInfo(TAG, "checkFirmwareUpdate.write(param) = " + param);
            bw.write(param);
            bw.flush();
            bw.close();
            out.close();

            int responseCode = conn.getResponseCode();
            HexUtil.logInfo(TAG, "checkFirmwareUpdate.responseCode:" + responseCode);

            if (responseCode == 200) {
                InputStream in = conn.getInputStream();
                InputStreamReader in2 = new InputStreamReader(in, "UTF-8");
                BufferedReader br = new BufferedReader(in2);
                StringBuffer response = new StringBuffer();

                while (true) {
                    String curLine = br.readLine();
                    if (curLine == null) {
                        break;
                    }
                    response.append(curLine);
                }
                br.close();
                in2.close();
                in.close();

                HexUtil.logInfo(TAG, "Response:\t" + response.toString());

                try {
                    JSONObject jsonObj = new JSONObject(response.toString());

                    if (jsonObj.has(KEY_VERSION)) {
                        firmwareVersion = jsonObj.getString(KEY_VERSION);
                    }
                    if (jsonObj.has(KEY_KEY)) {
                        firmwareKey = jsonObj.getString(KEY_KEY);
                    }
                    if (jsonObj.has(KEY_IS_NEW_VER)) {
                        isNewVersion = jsonObj.getBoolean(KEY_IS_NEW_VER);
                    }

                    map.put("0000", "0000");
                    map.put("KEY", firmwareKey);
                    map.put("VERSION", firmwareVersion);
                    map.put("isNewVer", isNewVersion ? "true" : "false");
                    return map;
                } catch (JSONException e) {
                    e.printStackTrace();
                    HexUtil.logInfo(TAG, "JSONException:\t" + e.getMessage());
                    resultCode = "0012";
                }
            } else {
                HexUtil.logInfo(TAG, "Error:\t" + responseCode);
                resultCode = "0009";
            }
            map.put("0000", resultCode);
            return map;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            resultCode = "0010";
        } catch (IOException e) {
            e.printStackTrace();
            HexUtil.logInfo(TAG, "IOException");
            resultCode = "0011";
        }
        map.put("0000", resultCode);
        return map;
    }

    public final Map<String, String> dealPBOCStandTrans(int tradeType, String amount, int transTypeCase) {
        HexUtil.logInfo(TAG, "dealPBOCStandTrans...tradeType::" + tradeType + "::money::" + amount + "\tTransTypeCase:" + transTypeCase);
        Map<String, String> map = new HashMap<String, String>();

        String dateStr = dateFormat.format(new Date());
        String timeStr = timeFormat.format(new Date());
        String tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
        String amountStr;
        String txCode;

        if (transTypeCase == 1) {
            if (tradeType == 4) {           //余额查询
                amountStr = "000000000000";
                txCode = "31";
            } else if (tradeType == 2) {        //消费
                amountStr = HexUtil.formatAmount(amount);
                HexUtil.logInfo(TAG, "dealPBOCStandTrans...v2::" + amountStr);
                txCode = "01";
            } else if (tradeType != 3) {
                amountStr = "";
                txCode = "";
                tagList = "";
            } else {                        //预授权
                amountStr = HexUtil.formatAmount(amount);
                txCode = "20";
            }
        } else if (tradeType != 0 && tradeType != 1 && tradeType != 9 && tradeType != 20) {
            if (tradeType != 30 && tradeType != 31) {
                amountStr = "";
                txCode = "";
            } else {                        //余额查询
                tradeType = 4;
                txCode = "31";
                amountStr = "000000000000";
            }
        } else {                            //消费
            tradeType = 2;
            amountStr = HexUtil.formatAmount(amount);
            txCode = "01";
        }

        String tlvStr = (dateStr != null && !"".equals(dateStr) ? buildTlv("9A", dateStr) : "")
                + (timeStr != null && !"".equals(timeStr) ? buildTlv("9F21", timeStr) : "")
                + (amountStr != null && !"".equals(amountStr) ? buildTlv("9F02", amountStr) : "")
                + buildTlv("9F03", "000000000000")
                + ("".equals(txCode) ? "" : buildTlv("9C", txCode))
                + buildTlv("DF7C", "01") + buildTlv("DF70", "00") + buildTlv("DF71", "06")
                + buildTlv("DF72", "01") + buildTlv("DF73", "00")
                + ("".equals(tagList) ? "" : buildTlv("DF35", tagList));
        HexUtil.logInfo(TAG, "tlvStr::" + tlvStr);

        byte[] dataBytes = HexUtil.hexToBytes(buildTlv("01", tlvStr));
        byte[] revBytes = null;
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0005', sequence, dataBytes, '\u0003');

        /* 发送指令 */
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        String resultCode;
        if (revBytes != null) {
            if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
                resultCode = "0002";
            } else {
                if (revBytes.length <= 5) {
                    map.put("0000", "0001");
                    return map;
                }
                byte isWr1 = revBytes[4];
                byte isWr2 = revBytes[5];

                if (isWr1 != 48 || isWr2 != 48) {
                    if (isWr1 == 48 && isWr2 == 55) {
                        map.put("0000", "0002");
                        return map;
                    }
                    if (isWr1 == 48 && isWr2 == 50 || isWr1 == 48 && isWr2 == 54) {
                        map.put("0000", "0003");
                        return map;
                    }
                    map.put("0000", "0001");
                    return map;
                }
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList != null) {
                    String revStr = nodeList.get(0).data;
                    if (revStr != null && !"".equals(revStr)) {
                        Map<String, String> tlvs = HexUtil.parseTlvMap(HexUtil.parseTlv(HexUtil.hexToBytes(revStr)), 2);
                        if (tlvs != null && tlvs.size() > 1) {
                            tlvs.put("57", tlvs.get("57") == null ? "" : tlvs.get("57"));
                            String issuerId = tlvs.get("5A") == null ? "" : tlvs.get("5A").substring(0, 6);
                            String expiryDate;
                            String field55;
                            if (tradeType == 4 || tradeType == 2 || tradeType == 3) {
                                // Field 55: ICC data rebuilt from the card's TLV values
                                String t82 = tlvs.get("82") == null ? "" : tlvs.get("82");
                                String t84 = tlvs.get("84") == null ? "" : tlvs.get("84");
                                String t95 = tlvs.get("95") == null ? "" : tlvs.get("95");
                                String t9A = tlvs.get("9A") == null ? "" : tlvs.get("9A");
                                String t9C = tlvs.get("9C") == null ? "" : tlvs.get("9C");
                                String t5F2A = tlvs.get("5F2A") == null ? "" : tlvs.get("5F2A");
                                String t9F02 = tlvs.get("9F02") == null ? "" : tlvs.get("9F02");
                                String t9F03 = tlvs.get("9F03") == null ? "" : tlvs.get("9F03");
                                String t9F10 = tlvs.get("9F10") == null ? "" : tlvs.get("9F10");
                                String t9F1A = tlvs.get("9F1A") == null ? "" : tlvs.get("9F1A");
                                String t9F26 = tlvs.get("9F26") == null ? "" : tlvs.get("9F26");
                                String t9F27 = tlvs.get("9F27") == null ? "" : tlvs.get("9F27");
                                String t9F33 = tlvs.get("9F33") == null ? "" : tlvs.get("9F33");
                                String t9F34 = tlvs.get("9F34") == null ? "" : tlvs.get("9F34");
                                String t9F36 = tlvs.get("9F36") == null ? "" : tlvs.get("9F36");
                                String t9F37 = tlvs.get("9F37") == null ? "" : tlvs.get("9F37");
                                String t9F35 = tlvs.get("9F35") == null ? "" : tlvs.get("9F35");
                                String t9F41 = tlvs.get("9F41") == null ? "" : tlvs.get("9F41");
                                String t9F06 = tlvs.get("9F06") == null ? "" : tlvs.get("9F06");
                                String t9F07 = tlvs.get("9F07") == null ? "" : tlvs.get("9F07");
                                if (tlvs.get("42") != null && !"".equals(tlvs.get("42"))) {
                                    issuerId = tlvs.get("42");
                                }
                                String t9F08 = tlvs.get("9F08") == null ? "" : tlvs.get("9F08");
                                String t9F09 = tlvs.get("9F09") == null ? "" : tlvs.get("9F09");
                                String t5F34 = tlvs.get("5F34") == null ? "" : tlvs.get("5F34");
                                expiryDate = tlvs.get("5F24") == null ? "" : tlvs.get("5F24").substring(0, 4);
                                field55 = buildShortTlv("9F33", t9F33) + buildShortTlv("95", t95) + buildShortTlv("9F1A", t9F1A)
                                        + buildShortTlv("9A", t9A) + buildShortTlv("9F37", t9F37) + buildShortTlv("82", t82)
                                        + buildShortTlv("9F36", t9F36) + buildShortTlv("9F26", t9F26) + buildShortTlv("9F10", t9F10)
                                        + buildShortTlv("9C", t9C) + buildShortTlv("9F02", t9F02) + buildShortTlv("5F2A", t5F2A)
                                        + buildShortTlv("9F03", t9F03) + buildShortTlv("9F34", t9F34) + buildShortTlv("9F27", t9F27)
                                        + buildShortTlv("84", t84) + buildShortTlv("9F35", t9F35) + buildShortTlv("9F41", t9F41)
                                        + buildShortTlv("9F06", t9F06) + buildShortTlv("9F07", t9F07) + buildShortTlv("42", issuerId)
                                        + buildShortTlv("9F08", t9F08) + buildShortTlv("9F09", t9F09) + buildShortTlv("5F34", t5F34)
                                        + "9F1E083132333435363738";
                            } else {
                                expiryDate = "";
                                field55 = "";
                            }
                            tlvs.put("55", field55);
                            tlvs.put("5F24", expiryDate);
                            map.putAll(tlvs);
                            return map;
                        }
                        if (tlvs != null && tlvs.containsKey("DF75")) {
                            return tlvs;
                        }
                        map.put("0000", "0001");
                        return map;
                    }
                    map.put("0000", "0001");
                    return map;
                }
                resultCode = "0001";
            }
        } else {
            resultCode = "0001";
        }
        map.put("0000", resultCode);
        return map;
    }

    // 持卡人在刷卡器键盘上输入金额 (1E 0A，在显示 1E 09 与密码 1E 0B 之间)，返回 01 金额
    public final Map<String, String> getMoney(int timeout) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getMoney...");
        nextSequence();
        byte[] data = HexUtil.hexToBytes(buildTlv("01",
                HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) timeout).toString()))));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\n', sequence, data, '\u0003');
        byte[] revBytes = sendAndReceive(lastSentBytes, timeout + 10);
        if (revBytes != null && revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
        } else if (revBytes != null && revBytes.length > 5 && revBytes[4] == 48 && revBytes[5] == 48) {
            map.put("0000", "0000");
            byte[] tmpBytes = new byte[revBytes.length - 6];
            System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);
            map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 0));
        } else {
            map.put("0000", revBytes != null && revBytes.length > 5 && revBytes[4] == 48 && revBytes[5] == 56 ? "0006" : "0001");
        }
        return map;
    }

    public final Map<String, String> getPinBlock(int i) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getPinBlock...");
        nextSequence();

        byte[] data = HexUtil.hexToBytes(buildTlv("01",
                HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) i).toString()))));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u000b', sequence, data, '\u0003');

        MessageFormatter.logBytes(lastSentBytes, MessageFormatter.newBuilder("sendMsg::"), TAG);
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        /* 接收结果 */
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];
            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 2));
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (isWr1 == 48 && isWr2 == 56) {
                map.put("0000", "0006");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getPinBlockEx(int pinLen, int usePAN, int format, String amount) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getPinBlock...");
        nextSequence();

        int userPAN = usePAN == 1 ? 1 : 0;
        int pinBlockFormat = format == 2 ? 0 : 1;
        String tlv04_str = pinBlockFormat == 1 ? "000000000000" : HexUtil.formatAmount(amount);

        byte[] data = HexUtil.hexToBytes(
                buildTlv("01", HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) pinLen).toString()))) +
                buildTlv("02", HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) userPAN).toString()))) +
                buildTlv("03", HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) pinBlockFormat).toString()))) +
                buildTlv("04", tlv04_str));

        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '!', sequence, data, '\u0003');
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        /* 接收结果 */
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[1];
            byte isWr2 = revBytes[2];
            byte isWr3 = revBytes[4];
            byte isWr4 = revBytes[5];
            if (isWr1 == 29 && isWr2 == 8) {
                if (isWr3 != 48 || isWr4 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                map.put("0000", "0007");
                return map;
            }
            if (isWr3 == 48 && isWr4 == 48) {
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList == null) {
                    map.put("0000", "0001");
                    return map;
                }

                Map<String, String> tlvs = HexUtil.parseTlvMap(nodeList, 2);
                if (tlvs == null) {
                    map.put("0000", "0001");
                    return map;
                }

                map.putAll(tlvs);
                return map;
            }
            if (isWr3 == 48 && isWr4 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (isWr3 == 48 && isWr4 == 56) {
                map.put("0000", "0006");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> getPinBlockForBytes(byte[] cardNumBytes, int pinBlockFormat) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getPinBlock...");
        nextSequence();

        int pinBlockFormatInt = pinBlockFormat == 1 ? 1 : 0;

        String tlv01_str = HexUtil.bytesToHex(cardNumBytes);
        String tlv02_str = HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) pinBlockFormatInt).toString()));

        byte[] data = HexUtil.hexToBytes(
                buildTlv("01", tlv01_str) +
                buildTlv("02", tlv02_str));

        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001a', '!', sequence, data, '\u0003');
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        /* 接收结果 */
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];
            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 2));
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> generateQRCode(int timeout, String qrCode) {
        HexUtil.logError(TAG, "generateQRCode...");
        Map<String, String> map = new HashMap<String, String>();
        byte[] revBytes = null;
        nextSequence();

        // The QR code text is padded with spaces to 137 characters
        int qrLen = qrCode.length();
        String addStr = qrCode;
        if (qrLen < 137) {
            for (int i = 0; i < 137 - qrLen; i++) {
                final StringBuffer sb = new StringBuffer();
                sb.append(addStr).append(" ");
                addStr = sb.toString();
            }
        }

        String tlvQrCode = buildTlv("01", HexUtil.bytesToHex(HexUtil.stringToBytes(addStr)));
        String tlvTimeout = Integer.toHexString(timeout);
        int len = tlvTimeout.length();
        if (len == 1) {
            tlvTimeout = MessageFormatter.concatStrings("0", tlvTimeout);
        } else if (len > 2) {
            tlvTimeout = tlvTimeout.substring(len - 2);
        }

        byte[] data = HexUtil.hexToBytes(tlvQrCode + buildTlv("02", tlvTimeout));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00f1', '\u0002', sequence, data, '\u0003');

        /* 发送指令 */
        HexUtil.logError(TAG, MessageFormatter.newBuilder("sendMsg::").append(HexUtil.bytesToHex(lastSentBytes)).toString());
        revBytes = sendAndReceive(lastSentBytes, timeout + 10);
        HexUtil.logError(TAG, MessageFormatter.newBuilder("receiveRes::").append(HexUtil.bytesToHex(revBytes)).toString());

        /* 接收结果 */
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[1];
            byte isWr2 = revBytes[2];
            byte isWr3 = revBytes[4];
            byte isWr4 = revBytes[5];

            // 取消交易的应答
            if (isWr1 == 29 && isWr2 == 8) {
                if (isWr3 != 48 || isWr4 != 48) {
                    map.put("0000", "0001");
                    return map;
                }
                map.put("0000", "0007");
                return map;
            }

            if (isWr3 == 48 && isWr4 == 48) {
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList == null)
                    return map;

                Map<String, String> tlvs = HexUtil.parseTlvMap(nodeList, 1);
                if (tlvs == null)
                    return map;

                map.putAll(tlvs);
                return map;
            }
            if (isWr3 == 48 && isWr4 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (isWr3 == 48 && isWr4 == 56) {
                map.put("0000", "0006");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final Map<String, String> dealPBOCStandTransRF(int transType, String amount, int transTypeCase) {
        HexUtil.logInfo(TAG, "dealPBOCStandTrans_RFCard...tradeType::" + transType + "::money::" + amount + "\tTransTypeCase:" + transTypeCase);
        Map<String, String> map = new HashMap<String, String>();

        String dateStr = dateFormat.format(new Date());
        String timeStr = timeFormat.format(new Date());
        String tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
        String amountStr;
        String txCode;

        if (transTypeCase == 1) {
            if (transType == 4) {           //RFID卡余额查询
                amountStr = "000000000000";
                txCode = "31";
            } else if (transType == 2) {        //RFID卡消费
                amountStr = HexUtil.formatAmount(amount);
                HexUtil.logInfo(TAG, "dealPBOCStandTrans...v2::" + amountStr);
                txCode = "01";
            } else if (transType != 3) {
                amountStr = "";
                txCode = "";
                tagList = "";
            } else {
                amountStr = HexUtil.formatAmount(amount);
                txCode = "20";
            }
        } else if (transType != 0 && transType != 1 && transType != 9 && transType != 20) {
            if (transType != 30 && transType != 31) {
                amountStr = "";
                txCode = "";
            } else {
                transType = 4;
                txCode = "31";
                amountStr = "000000000000";
            }
        } else {                            //RFID卡消费
            transType = 2;
            amountStr = HexUtil.formatAmount(amount);
            txCode = "01";
        }

        String tlvStr = (dateStr != null && !"".equals(dateStr) ? buildTlv("9A", dateStr) : "")
                + (timeStr != null && !"".equals(timeStr) ? buildTlv("9F21", timeStr) : "")
                + (amountStr != null && !"".equals(amountStr) ? buildTlv("9F02", amountStr) : "")
                + buildTlv("9F03", "000000000000")
                + ("".equals(txCode) ? "" : buildTlv("9C", txCode))
                + buildTlv("DF7C", "01") + buildTlv("DF70", "00") + buildTlv("DF71", "06")
                + buildTlv("DF72", "01") + buildTlv("DF73", "00")
                + ("".equals(tagList) ? "" : buildTlv("DF35", tagList));
        HexUtil.logInfo(TAG, "tlvStr::" + tlvStr);

        byte[] dataBytes = HexUtil.hexToBytes(buildTlv("01", tlvStr));
        byte[] revBytes = null;
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\b', sequence, dataBytes, '\u0003');

        /* 发送指令 */
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        String resultCode;
        if (revBytes != null) {
            if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
                resultCode = "0002";
            } else {
                if (revBytes.length <= 5) {
                    map.put("0000", "0001");
                    return map;
                }
                byte isWr1 = revBytes[4];
                byte isWr2 = revBytes[5];

                if (isWr1 != 48 || isWr2 != 48) {
                    if (isWr1 == 48 && isWr2 == 55) {
                        map.put("0000", "0002");
                        return map;
                    }
                    if (isWr1 == 48 && isWr2 == 50 || isWr1 == 48 && isWr2 == 54) {
                        map.put("0000", "0003");
                        return map;
                    }
                    map.put("0000", "0001");
                    return map;
                }
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList != null) {
                    String revStr = nodeList.get(0).data;
                    if (revStr != null && !"".equals(revStr)) {
                        Map<String, String> tlvs = HexUtil.parseTlvMap(HexUtil.parseTlv(HexUtil.hexToBytes(revStr)), 2);
                        if (tlvs != null && tlvs.size() > 1) {
                            tlvs.put("57", tlvs.get("57") == null ? "" : tlvs.get("57"));
                            String issuerId = tlvs.get("5A") == null ? "" : tlvs.get("5A").substring(0, 6);
                            String expiryDate;
                            String field55;
                            if (transType == 4 || transType == 2 || transType == 3) {
                                // Field 55: ICC data rebuilt from the card's TLV values
                                String t82 = tlvs.get("82") == null ? "" : tlvs.get("82");
                                String t84 = tlvs.get("84") == null ? "" : tlvs.get("84");
                                String t95 = tlvs.get("95") == null ? "" : tlvs.get("95");
                                String t9A = tlvs.get("9A") == null ? "" : tlvs.get("9A");
                                String t9C = tlvs.get("9C") == null ? "" : tlvs.get("9C");
                                String t5F2A = tlvs.get("5F2A") == null ? "" : tlvs.get("5F2A");
                                String t9F02 = tlvs.get("9F02") == null ? "" : tlvs.get("9F02");
                                String t9F03 = tlvs.get("9F03") == null ? "" : tlvs.get("9F03");
                                String t9F10 = tlvs.get("9F10") == null ? "" : tlvs.get("9F10");
                                String t9F1A = tlvs.get("9F1A") == null ? "" : tlvs.get("9F1A");
                                String t9F26 = tlvs.get("9F26") == null ? "" : tlvs.get("9F26");
                                String t9F27 = tlvs.get("9F27") == null ? "" : tlvs.get("9F27");
                                String t9F33 = tlvs.get("9F33") == null ? "" : tlvs.get("9F33");
                                String t9F34 = tlvs.get("9F34") == null ? "" : tlvs.get("9F34");
                                String t9F36 = tlvs.get("9F36") == null ? "" : tlvs.get("9F36");
                                String t9F37 = tlvs.get("9F37") == null ? "" : tlvs.get("9F37");
                                String t9F35 = tlvs.get("9F35") == null ? "" : tlvs.get("9F35");
                                String t9F41 = tlvs.get("9F41") == null ? "" : tlvs.get("9F41");
                                String t9F06 = tlvs.get("9F06") == null ? "" : tlvs.get("9F06");
                                String t9F07 = tlvs.get("9F07") == null ? "" : tlvs.get("9F07");
                                if (tlvs.get("42") != null && !"".equals(tlvs.get("42"))) {
                                    issuerId = tlvs.get("42");
                                }
                                String t9F08 = tlvs.get("9F08") == null ? "" : tlvs.get("9F08");
                                String t9F09 = tlvs.get("9F09") == null ? "" : tlvs.get("9F09");
                                String t5F34 = tlvs.get("5F34") == null ? "" : tlvs.get("5F34");
                                expiryDate = tlvs.get("5F24") == null ? "" : tlvs.get("5F24").substring(0, 4);
                                field55 = buildShortTlv("9F33", t9F33) + buildShortTlv("95", t95) + buildShortTlv("9F1A", t9F1A)
                                        + buildShortTlv("9A", t9A) + buildShortTlv("9F37", t9F37) + buildShortTlv("82", t82)
                                        + buildShortTlv("9F36", t9F36) + buildShortTlv("9F26", t9F26) + buildShortTlv("9F10", t9F10)
                                        + buildShortTlv("9C", t9C) + buildShortTlv("9F02", t9F02) + buildShortTlv("5F2A", t5F2A)
                                        + buildShortTlv("9F03", t9F03) + buildShortTlv("9F34", t9F34) + buildShortTlv("9F27", t9F27)
                                        + buildShortTlv("84", t84) + buildShortTlv("9F35", t9F35) + buildShortTlv("9F41", t9F41)
                                        + buildShortTlv("9F06", t9F06) + buildShortTlv("9F07", t9F07) + buildShortTlv("42", issuerId)
                                        + buildShortTlv("9F08", t9F08) + buildShortTlv("9F09", t9F09) + buildShortTlv("5F34", t5F34)
                                        + "9F1E083132333435363738";
                            } else {
                                expiryDate = "";
                                field55 = "";
                            }
                            tlvs.put("55", field55);
                            tlvs.put("5F24", expiryDate);
                            map.putAll(tlvs);
                            return map;
                        }
                        if (tlvs != null && tlvs.containsKey("DF75")) {
                            return tlvs;
                        }
                        map.put("0000", "0001");
                        return map;
                    }
                    map.put("0000", "0001");
                    return map;
                }
                resultCode = "0001";
            }
        } else {
            resultCode = "0001";
        }
        map.put("0000", resultCode);
        return map;
    }

    public final Map<String, String> dealPBOCStandTransTwo(int onlineResult, String tlvData) {
        String tlvStr = tlvData;
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "dealPBOCStandTrans_Two...");
        if (tlvData == null || tlvData.equals("")) {
            tlvStr = "";
        }
        if (onlineResult != 1 && tlvStr.compareTo("") != 0) {
            HexUtil.logInfo(TAG, "tlvStr::" + tlvStr);
            byte[] tlvBytes = HexUtil.hexToBytes(tlvStr);
            String tag8A;
            String tag91;
            String tag71;
            String tag72;
            String tag89;
            if (tlvBytes != null) {
                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tlvBytes);
                if (nodeList == null) {
                    map.put("0000", "0001");
                    return map;
                }
                Map<String, String> tlvs = HexUtil.parseTlvMap(nodeList, 2);
                tag8A = tlvs.get("8A");
                if (tag8A == null || "".equals(tag8A)) {
                    tag8A = "";
                }
                tag89 = tlvs.get("89");
                if (tag89 == null || "".equals(tag89)) {
                    tag89 = "";
                }
                tag71 = tlvs.get("71");
                if (tag71 == null || "".equals(tag71)) {
                    tag71 = "";
                }
                tag72 = tlvs.get("72");
                if (tag72 == null || "".equals(tag72)) {
                    tag72 = "";
                }
                tag91 = tlvs.get("91");
                if (tag91 == null || "".equals(tag91)) {
                    tag91 = "";
                }
            } else {
                tag8A = "";
                tag89 = "";
                tag72 = "";
                tag71 = "";
                tag91 = "";
            }
            if (!"".equals(tag8A)) {
                buildTlv("8A", tag8A);
            }
            if (!"".equals(tag89)) {
                buildTlv("89", tag89);
            }
            if (!"".equals(tag71)) {
                buildTlv("71", tag71);
            }
            if (!"".equals(tag72)) {
                buildTlv("72", tag72);
            }
            if (!"".equals(tag91)) {
                buildTlv("91", tag91);
            }
            byte[] data = HexUtil.hexToBytes(buildTlv("01", tlvStr));
            lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0006', sequence, data, '\u0003');
        } else {
            lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0006', sequence, null, '\u0003');
        }
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];
            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);
                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList == null) {
                    map.put("0000", "0001");
                    return map;
                }
                HexUtil.parseTlvMap(nodeList, 2);
                String revStr = nodeList.get(0).data;
                if (revStr != null && !"".equals(revStr)) {
                    map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(HexUtil.hexToBytes(revStr)), 2));
                    return map;
                }
                map.put("0000", "0001");
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    private int sendFileOrder(String[] ords) {
        HexUtil.logInfo(TAG, "sendFileOrder...");
        return sendOrders(ords, 1);
    }

    private boolean initDevice(String[] tlvs) {
        HexUtil.logInfo(TAG, "initDevice...");
        boolean result = false;

        try {
            result = writeDeviceInfo(tlvs);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    private boolean setTradeInfo(String[] tlvs) {
        HexUtil.logInfo(TAG, "setTradeInfo...");

        if (tlvs.length != 3) {
            return false;
        }

        String _Strs = tlvs[0];
        String _1Strs = tlvs[1];
        String _2Strs = tlvs[2];
        String data = "";

        String tag_9F1A = _Strs == null || "".equals(_Strs) ? "" : buildTlv("9F1A", _Strs);
        String tag_5F2A = _1Strs == null || "".equals(_1Strs) ? "" : buildTlv("5F2A", _1Strs);
        String tag_9F1E = _2Strs == null || "".equals(_2Strs) ? "" : buildTlv("9F1E", _2Strs);

        data = tag_9F1A + tag_5F2A + tag_9F1E;

        HexUtil.logInfo(TAG, "tlvStr::" + data);

        byte[] bytes = HexUtil.hexToBytes(buildTlv("01", data));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0012', sequence, bytes, '\u0003');

        /* 发送指令 */
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        return checkResponse(revBytes, '\u001c', '\u0012');
    }

    private boolean setTacInfo(String[] tlvs) {
        HexUtil.logInfo(TAG, "setTACInfo...");
        if (tlvs.length != 5) {
            return false;
        }

        boolean result = false;

        String tag9F06_str = tlvs[0];
        String tag9F09_str = tlvs[1];
        String tagDF11_str = tlvs[2];
        String tagDF12_str = tlvs[3];
        String tagDF13_str = tlvs[4];

        String tag9F06_tlv_str = tag9F06_str == null || "".equals(tag9F06_str) ? "" : buildTlv("9F06", tag9F06_str);
        String tag9F09_tlv_str = tag9F09_str == null || "".equals(tag9F09_str) ? "" : buildTlv("9F09", tag9F09_str);
        String tagDF11_tlv_str = tagDF11_str == null || "".equals(tagDF11_str) ? "" : buildTlv("DF11", tagDF11_str);
        String tagDF12_tlv_str = tagDF12_str == null || "".equals(tagDF12_str) ? "" : buildTlv("DF12", tagDF12_str);
        String tagDF13_tlv_str = tagDF13_str == null || "".equals(tagDF13_str) ? "" : buildTlv("DF13", tagDF13_str);

        String tlvStr = tag9F06_tlv_str + tag9F09_tlv_str + tagDF11_tlv_str + tagDF12_tlv_str + tagDF13_tlv_str;
        HexUtil.logInfo(TAG, "tlvStr::" + tlvStr);

        byte[] bytes = HexUtil.hexToBytes(buildTlv("01", tlvStr));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0010', sequence, bytes, '\u0003');

        /* 发送指令 */
        byte[] revBytes = null;
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        result = checkResponse(revBytes, '\u001c', '\u0010');

        return result;
    }

    private boolean deleteInitData() {
        HexUtil.logInfo(TAG, "deleteInitData...");

        boolean result = false;

        nextSequence();
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u001a', sequence, null, '\u0003');

        byte[] revBytes = sendAndReceive(lastSentBytes, 0);

        HexUtil.logInfo(TAG, "receiveRes::" + revBytes);

        result = checkResponse(revBytes, '\u001c', '\u001a');

        return result;
    }

    // Reads the user info in chunks; each call requests one chunk and recurses for the rest.
    private Map<String, String> readUserInfo(int start, int length) {
        HexUtil.logInfo(TAG, "readUserInfo");

        char startHigh = (char) (start >> 8);
        int startLow = start - (startHigh << 8);

        try {
            char lengthHigh = (char) (length >> 8);
            nextSequence();

            byte[] data = HexUtil.hexToBytes(buildTlv("01",
                    HexUtil.bytesToHex(HexUtil.stringToBytes("" + startHigh + (char) startLow + lengthHigh + (char) (length - (lengthHigh << 8))))));
            lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\b', sequence, data, '\u0003');

            byte[] revBytes = sendAndReceive(lastSentBytes, 0);
            HexUtil.logInfo(TAG, "receiveRes::" + HexUtil.bytesToHex(revBytes));

            if (revBytes == null) {
                resultMap.clear();
                resultMap.put("0000", "0001");
                return resultMap;
            }
            if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
                resultMap.clear();
                resultMap.put("0000", "0002");
                return resultMap;
            }
            if (revBytes.length > 5) {
                byte isWr1 = revBytes[4];
                byte isWr2 = revBytes[5];
                if (isWr1 == 48 && isWr2 == 48) {
                    resultMap.put("0000", "0000");

                    byte[] tmpBytes = new byte[revBytes.length - 6];
                    System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);
                    String revStr = (String) HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 0).get("01");
                    if (revStr == null) {
                        resultMap.clear();
                        resultMap.put("0000", "0001");
                        return resultMap;
                    }

                    HexUtil.logInfo(TAG, "revStr::" + revStr);

                    String oldData = resultMap.get("01");
                    if (oldData != null && !"".equals(oldData)) {
                        revStr = oldData + revStr;
                    }
                    HexUtil.logInfo(TAG, "curPack::" + packetIndex);

                    if (packetIndex == 1) {
                        char lenHigh = revStr.charAt(0);
                        char lenLow = revStr.charAt(1);
                        if (lenHigh > '\b') { // 用户信息长度超过2048即为错误
                            resultMap.put("01", "");
                            return resultMap;
                        }
                        totalLength = (lenHigh << 8) + lenLow + 2;
                    }
                    HexUtil.logInfo(TAG, "curLen::" + currentLength);
                    HexUtil.logInfo(TAG, "countLen::" + totalLength);
                    HexUtil.logInfo(TAG, "ts.length::" + revStr.length());

                    if (totalLength <= currentLength) {
                        String ts = revStr.substring(2, totalLength);
                        resultMap.put("01", ts);
                        return resultMap;
                    }
                    resultMap.put("01", revStr);
                    packetIndex++;
                    int remaining = totalLength - currentLength;
                    chunkLength = remaining;
                    offset = currentLength;
                    if (remaining >= packetSize) {
                        currentLength = offset + packetSize;
                        chunkLength = packetSize;
                    } else {
                        currentLength = offset + remaining;
                    }

                    HexUtil.logInfo(TAG, "curLen::" + currentLength);
                    HexUtil.logInfo(TAG, "pyAddress::" + offset);

                    return readUserInfo(offset, chunkLength);
                }
                if (isWr1 == 48 && isWr2 == 55) {
                    resultMap.clear();
                    resultMap.put("0000", "0002");
                    return resultMap;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        resultMap.clear();
        resultMap.put("0000", "0001");
        return resultMap;
    }

    private boolean writeUserInfo(String user_data) {
        HexUtil.logInfo(TAG, "writeUserInfo...");

        if (user_data == null) {
            return false;
        }

        int il = user_data.length();
        HexUtil.logInfo(TAG, "il::" + il);

        if (il == 0) {
            return false;
        }

        try {
            int pyLength = packetSize; // 分包大小
            byte[] userBytes = user_data.getBytes("UTF-8");
            int ul = userBytes.length;
            char dh = (char) (ul >> 8);
            String group = "" + dh + (char) (ul - (dh << 8)) + user_data;
            byte[] b_0 = new byte[ul + 2];
            b_0[0] = (byte) dh;
            b_0[1] = (byte) (ul - (dh << 8));
            System.arraycopy(userBytes, 0, b_0, 2, ul);

            HexUtil.logInfo(TAG, "inStr::" + group);

            int totalBytes = b_0.length;
            int pynum; // 包数
            if (totalBytes % pyLength == 0) {
                pynum = totalBytes / pyLength;
            } else {
                pynum = totalBytes / pyLength + 1;
            }

            int n = 1; // 第几个包
            int d = 0; // 数组对齐基数
            while (n < pynum) {
                byte[] b_0_py = new byte[pyLength];
                System.arraycopy(b_0, d, b_0_py, 0, pyLength);
                char offsetHigh = (char) (d >> 8);
                char sizeHigh = (char) (pyLength >> 8);
                nextSequence();

                byte[] sendBytes = HexUtil.hexToBytes(buildTlv("01",
                        HexUtil.bytesToHex(HexUtil.stringToBytes("" + offsetHigh + (char) (d - (offsetHigh << 8)) + sizeHigh + (char) (pyLength - (sizeHigh << 8))))
                        + HexUtil.bytesToHex(b_0_py)));
                HexUtil.logInfo(TAG, "apduStr::" + String.valueOf(sendBytes));

                lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u0006', sequence, sendBytes, '\u0003');
                byte[] revBytes = sendAndReceive(lastSentBytes, 0);
                HexUtil.logInfo(TAG, "receiveRes::" + HexUtil.bytesToHex(revBytes));

                if (!checkResponse(revBytes, '\u001e', '\u0006')) {
                    return false;
                }
                n++;
                d = (n - 1) * pyLength;
            }

            if (n == pynum) {
                // The last packet carries the remaining bytes (a full packet when the size divides evenly)
                int pyd = totalBytes - d;
                byte[] b_0_py = new byte[pyd];
                System.arraycopy(b_0, d, b_0_py, 0, pyd);
                char offsetHigh = (char) (d >> 8);
                char sizeHigh = (char) (pyd >> 8);
                nextSequence();

                byte[] sendBytes = HexUtil.hexToBytes(buildTlv("01",
                        HexUtil.bytesToHex(HexUtil.stringToBytes("" + offsetHigh + (char) (d - (offsetHigh << 8)) + sizeHigh + (char) (pyd - (sizeHigh << 8))))
                        + HexUtil.bytesToHex(b_0_py)));
                HexUtil.logInfo(TAG, "apduStr::" + String.valueOf(sendBytes));

                lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u0006', sequence, sendBytes, '\u0003');
                byte[] revBytes = sendAndReceive(lastSentBytes, 0);
                HexUtil.logInfo(TAG, "receiveRes::" + HexUtil.bytesToHex(revBytes));

                return checkResponse(revBytes, '\u001e', '\u0006');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private boolean calcMacWithToken(byte[] data, boolean isPinCheckMode) {
        HexUtil.logInfo(TAG, "calcMac...");
        boolean result = false;
        byte[] revBytes = null;
        String dataStr = HexUtil.bytesToHex(data);
        if (dataStr.length() < 20) { // 如果长度小于20，则返回失败
            return false;
        }

        String token = dataStr.substring(19, 20);
        int tokenindex = Integer.parseInt(token, 16);
        tokenindex = tokenindex & 0x0e;
        tokenindex = tokenindex + 1;
        token = Integer.toHexString(tokenindex);
        dataStr = dataStr.substring(0, 19) + token + dataStr.substring(20);

        nextSequence();

        String macKey_v2 = HexUtil.bytesToHex(HexUtil.stringToBytes("\\"));
        if (isPinCheckMode) {
            macKey_v2 = HexUtil.bytesToHex(HexUtil.stringToBytes("Z"));
        }

        macKey_v2 = buildTlv("01", dataStr) + buildTlv("02", macKey_v2);
        byte[] data_v2 = HexUtil.hexToBytes(macKey_v2);
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u0005', sequence, data_v2, '\u0003');

        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        result = checkResponse(revBytes, '\u001e', '\u0005');

        return result;
    }

    public final Map<String, String> calcMac(byte[] data, boolean isPinCheckMode) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "calcMac...");
        String dataStr = HexUtil.bytesToHex(data);
        nextSequence();
        byte[] data_v2 = HexUtil.hexToBytes(buildTlv("01", dataStr) + buildTlv("02", HexUtil.bytesToHex(HexUtil.stringToBytes(isPinCheckMode ? "Z" : "\\"))));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u0005', sequence, data_v2, '\u0003');
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];
            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);
                map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 2));
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final boolean writeKeyPair(byte[] keySet, byte[] userKey) {
        boolean result = false;

        if (keySet != null && userKey != null) {
            nextSequence();
            String dataStr = buildTlv("01", HexUtil.bytesToHex(userKey)) + buildTlv("02", HexUtil.bytesToHex(keySet));
            lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0012', sequence, HexUtil.hexToBytes(dataStr), '\u0003');

            byte[] revBytes = sendAndReceive(lastSentBytes, 0);
            MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
            result = checkResponse(revBytes, '\u001c', '\u0012');
        }

        return result;
    }

    public final boolean writeKeyData(byte[] keyData, byte[] keyInfo) {
        if (keyData == null) {
            return false;
        }
        nextSequence();
        String dataStr = buildTlv("01", HexUtil.bytesToHex(keyInfo)) + buildTlv("02", HexUtil.bytesToHex(keyData));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0014', sequence, HexUtil.hexToBytes(dataStr), '\u0003');
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
        return checkResponse(revBytes, '\u001c', '\u0014');
    }

    public final Map<String, String> updateFirmwareStart(int fileLength) {
        HexUtil.logInfo(TAG, "updateFirmwareStart...size = " + fileLength);

        Map<String, String> map = new HashMap<String, String>();
        byte[] revBytes = null;
        String dataStr = "";

        dataStr = buildTlv("01", "00") + buildTlv("02", String.format("%08x", Integer.valueOf(fileLength)));

        byte[] data = HexUtil.hexToBytes(dataStr);
        nextSequence();
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00e1', '\u00eb', sequence, data, '\u0003');

        /* 发送指令 */
        revBytes = sendAndReceive(lastSentBytes, 0);

        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);
        /* 接收结果 */
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }

        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }

        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
            } else {
                map.put("0000", "0001");
            }
        } else {
            map.put("0000", "0001");
        }

        return map;
    }

    public final Map<String, String> updateFirmwareDown(boolean needResponse, int offset, byte[] blockData) {
        HexUtil.logInfo(TAG, "updateFirmwareDown...needResponse = true, offset = " + offset);

        Map<String, String> map = new HashMap<String, String>();
        byte[] revBytes = null;
        String dataStr = "";

        String offsetStr = String.format("%08x", Integer.valueOf(offset));
        dataStr = buildTlv("01", "01") + buildTlv("02", offsetStr) + buildTlv("03", HexUtil.bytesToHex(blockData));
        byte[] data = HexUtil.hexToBytes(dataStr);
        nextSequence();
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00e1', '\u00eb', sequence, data, '\u0003');

        /* 发送指令 */
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }

        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }

        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 64) {
            map.put("0000", "0002");
            return map;
        }

        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
            } else {
                map.put("0000", "0001");
            }
        } else {
            map.put("0000", "0001");
        }

        return map;
    }

    public final Map<String, String> updateFirmwareHash(byte[] hash) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "updateFirmwareHash...");
        byte[] data = HexUtil.hexToBytes(buildTlv("01", "02") + buildTlv("02", HexUtil.bytesToHex(hash)));
        nextSequence();
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00e1', '\u00eb', sequence, data, '\u0003');
        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 64) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];
            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                return map;
            }
            map.put("0000", "0001");
            return map;
        }
        map.put("0000", "0001");
        return map;
    }

    // Advances the packet sequence number; wraps to 0x01 before it would pass 0xFF.
    private void nextSequence() {
        int current = sequence;
        char next;
        if (current >= 254) {
            next = '\u0001';
        } else {
            current += 2;
            next = (char) current;
        }
        sequence = next;
    }

    private boolean isConnected() {
        return connectDevice.disconnect();
    }

    private String connectNoneNameDevice(String addStr, long connectTimeout) {
        HexUtil.logInfo(TAG, "connectNoneNameDevice>>>addStr::" + addStr);

        String result = null;

        try {
            connectDevice.connect(addStr, contextRef.get(), connectTimeout);
            if (connectDevice.isConnected()) {
                HexUtil.logInfo(TAG, "connectNoneNameDevice>>>success:" + addStr);
                currentDevice = connectDevice.getDevice();
                result = currentDevice.getDeviceName();
            } else {
                HexUtil.logInfo(TAG, "connectNoneNameDevice>>>failed:" + addStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        connectDevice.disconnect();

        return result;
    }

    private void registerBluetoothReceiver() {
        HexUtil.logInfo(TAG, "regisitBluetoothReceiver...");
        this.receiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        receiverContext = contextRef.get().getApplicationContext();
        receiverContext.registerReceiver(receiver, filter);
    }

    private void unregisterBluetoothReceiver() {
        HexUtil.logInfo(TAG, "unRegistReceive...isRegist::" + receiverRegistered);
        if (receiverRegistered && receiverContext != null) {
            receiverContext.unregisterReceiver(receiver);
        }
        receiverRegistered = false;
    }

    /**
     * Call this method when the Activity is destroyed: stops scanning and releases the receiver.
     */
    public final void onDestroy() {
        HexUtil.logInfo(TAG, "blueManager is onDestroy...");
        unregisterBluetoothReceiver();
        if (scanning) {
            stopDiscovery();
        }
        instance = null;
    }

    private Map<String, String> pbocTransEnd(int proFlag) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "pbocTransEnd...");
        byte[] revBytes = null;
        String dataStr = "";

        String timeout_str = Integer.toHexString(proFlag);
        dataStr = buildTlv("01", timeout_str.length() == 1 ? MessageFormatter.concatStrings("0", timeout_str) : timeout_str);

        byte[] data = HexUtil.hexToBytes(dataStr);
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0007', sequence, data, '\u0003');

        /* 发送指令 */
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }

        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }

        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 1));
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    private Map<String, String> getTime() {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getTime...");
        byte[] revBytes = null;
        String dataStr = "";

        nextSequence();
        byte[] data = HexUtil.hexToBytes(dataStr);
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u000b', sequence, data, '\u0003');

        /* 发送指令 */
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }
        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(tmpBytes), 2));
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    private Map<String, String> startReadUserInfo() {
        packetIndex = 1;
        totalLength = 0;
        offset = 0;
        currentLength = chunkLength = packetSize;
        resultMap = new HashMap<String, String>();
        return readUserInfo(offset, chunkLength);
    }

    private Map<String, String> getPinInputState() {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getPINInputState...");
        byte[] revBytes = null;
        String dataStr = "";

        String dateStr = dateFormat.format(new Date());
        String timeStr = timeFormat.format(new Date());

        String tlv_tag_9A = dateStr == null || "".equals(dateStr) ? "" : buildTlv("9A", dateStr);
        String tlv_tag_9F21 = timeStr == null || "".equals(timeStr) ? "" : buildTlv("9F21", timeStr);
        String tlv_tag_9F02 = buildTlv("9F02", "000000000000");
        String tlv_tag_9F03 = buildTlv("9F03", "000000000000");
        String tlv_tag_9C = buildTlv("9C", "31");
        String tlv_tag_DF7C = buildTlv("DF7C", "01");
        String tlv_tag_DF70 = buildTlv("DF70", "00");
        String tlv_tag_DF71 = buildTlv("DF71", "06");
        String tlv_tag_DF72 = buildTlv("DF72", "01");
        String tlv_tag_DF73 = buildTlv("DF73", "00");
        String tlv_tag_DF35 = buildTlv("DF35", "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F24995F34");

        String tlv_tag = tlv_tag_9A + tlv_tag_9F21 + tlv_tag_9F02 + tlv_tag_9F03 + tlv_tag_9C + tlv_tag_DF7C + tlv_tag_DF70
                + tlv_tag_DF71 + tlv_tag_DF72 + tlv_tag_DF73 + tlv_tag_DF35;
        HexUtil.logInfo(TAG, "tlvStr::" + tlv_tag);

        dataStr = buildTlv("01", tlv_tag);

        byte[] data = HexUtil.hexToBytes(dataStr);
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\0', sequence, data, '\u0003');

        /* 发送指令 */
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }

        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }

        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");

                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList == null) {
                    map.put("0000", "0001");
                    return map;
                }

                String revStr = nodeList.get(0).data;
                if (revStr == null || "".equals(revStr)) {
                    map.put("0000", "0001");
                    return map;
                }
                map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(HexUtil.hexToBytes(revStr)), 1));
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (isWr1 == 48 && isWr2 == 54) {
                map.put("0000", "0003");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final boolean cancelTrans() {
        HexUtil.logInfo(TAG, "cancleTrans()");
        byte[] revBytes = null;

        nextSequence();
        byte[] data_v2 = HexUtil.hexToBytes("00");
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001d', '\b', sequence, data_v2, '\u0003');

        revBytes = sendAndReceive(lastSentBytes, 10);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        return checkResponse(revBytes, '\u001d', '\b');
    }

    public final boolean cancelTransOnlySend() {
        byte[] sendBytes = null;

        nextSequence();
        byte[] data_v2 = HexUtil.hexToBytes("00");

        sendBytes = PinPackets.buildPacket('A', 'F', '/', '\u001d', '\b', sequence, data_v2, '\u0003');
        lastSentBytes = sendBytes;

        /* 发送指令 */
        if (sendBytes != null) {
            MessageFormatter.logBytes(sendBytes, MessageFormatter.newBuilder("sendOrder_onlySend::endBytes::"), TAG);
        } else {
            HexUtil.logError(TAG, "sendBytes is null...");
        }

        HexUtil.logError(TAG, MessageFormatter.newBuilder("connectDevice == null:").append(connectDevice == null).toString());

        int sendCount;
        if (!bleMode) {
            ConnectDeviceThread connect = connectDevice;
            connect.connected = connect.connection.connected;
            if (connect.connected && sendBytes != null) {
                MessageFormatter.logBytes(sendBytes, MessageFormatter.newBuilder("orderStr::"), "ConnectDevice");
                sendCount = connect.connection.sendData(sendBytes, 30);
                HexUtil.logInfo("ConnectDevice", "l::" + sendCount);
                if (sendCount != sendBytes.length) {
                    sendCount = 0;
                }
            } else {
                sendCount = 0;
            }
        } else {
            sendCount = bleDevice.sendData_onlySend(sendBytes, 30);
        }

        HexUtil.logInfo(TAG, "cancleTrans_onlySend::sendCount::" + sendCount);

        return sendCount > 0;
    }

    private Map<String, String> reversalTrans(int proFlag) {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "reversalTrans...");
        byte[] revBytes = null;
        String dataStr = "";

        String _Strs = Integer.toHexString(proFlag);
        dataStr = buildTlv("01", _Strs.length() == 1 ? MessageFormatter.concatStrings("0", _Strs) : _Strs);

        byte[] data = HexUtil.hexToBytes(dataStr);

        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\t', sequence, data, '\u0003');

        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }

        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }

        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                if (proFlag == 0) {
                    return map;
                }
                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);
                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList == null) {
                    map.put("0000", "0001");
                    return map;
                }
                String revStr = nodeList.get(0).data;
                if (revStr != null && !"".equals(revStr)) {
                    map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(HexUtil.hexToBytes(revStr)), 1));
                    return map;
                }
                map.put("0000", "0001");
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final boolean disconnect() {
        if (!bleMode) {
            return connectDevice.disconnect();
        } else {
            bleDevice.disConnect(null);
            return true;
        }
    }

    public final void setNameFilter(final List<String> names) {
        this.nameFilterList = names;
        BlueManager manager = instance;
        if (manager.bleMode) {
            BleDevice device = manager.bleDevice;
            if (device != null) {
                device.setNameFilter(names);
            }
        }
    }

    private void setNameFilterNames(String... names) {
        nameFilterNames = new ArrayList<String>();
        int length = names.length;
        for (int i = 0; i < length; i++) {
            nameFilterNames.add(names[i]);
        }
    }

    private Map<String, String> getICCardNum() {
        Map<String, String> map = MessageFormatter.logNewMap(TAG, "getICCardNum...");
        byte[] revBytes = null;

        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', 'Z', sequence, null, '\u0003');
        revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        if (revBytes == null) {
            map.put("0000", "0001");
            return map;
        }

        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            map.put("0000", "0002");
            return map;
        }

        if (revBytes.length > 5) {
            byte isWr1 = revBytes[4];
            byte isWr2 = revBytes[5];

            if (isWr1 == 48 && isWr2 == 48) {
                map.put("0000", "0000");
                byte[] tmpBytes = new byte[revBytes.length - 6];
                System.arraycopy(revBytes, 6, tmpBytes, 0, tmpBytes.length);

                ArrayList<TlvNode> nodeList = HexUtil.parseTlv(tmpBytes);
                if (nodeList == null) {
                    map.put("0000", "0001");
                    return map;
                }

                String revStr = nodeList.get(0).data;
                if (revStr == null || "".equals(revStr)) {
                    map.put("0000", "0001");
                    return map;
                }
                map.putAll(HexUtil.parseTlvMap(HexUtil.parseTlv(HexUtil.hexToBytes(revStr)), 2));
                return map;
            }
            if (isWr1 == 48 && isWr2 == 55) {
                map.put("0000", "0002");
                return map;
            }
            if (isWr1 == 48 && isWr2 == 50) {
                map.put("0000", "0003");
                return map;
            }
        }
        map.put("0000", "0001");
        return map;
    }

    public final void startConnect(String deviceAddress, long timeout) {
        stopDiscovery();
        HexUtil.logInfo(TAG, "startConnect>>>addStr::" + deviceAddress);
        new Thread(new ConnectTask(this, deviceAddress, timeout)).start();
    }

    public final void startDiscovery() {
        List<AFDevice> devices = deviceList;
        if (devices != null) {
            devices.clear();
        }
        scanning = true;
        if (bleMode) {
            HexUtil.logInfo(TAG, "正在搜索>>>蓝牙版本:4.0");
            bleDevice.startScan(stateListener);
            return;
        }
        HexUtil.logInfo(TAG, "正在搜索>>>蓝牙版本:3.0");
        bluetoothAdapter.startDiscovery();
        bluetoothAdapter.getScanMode();
    }

    public final void stopDiscovery() {
        HexUtil.logInfo(TAG, "stopDiscovery...");
        if (scanning) {
            scanning = false;
            if (bleMode) {
                bleDevice.stopScan();
            } else {
                bluetoothAdapter.cancelDiscovery();
            }
            stateListener.scanDeviceState(0, null);
        }
    }

    public final boolean writeData(byte[] sendData) {
        nextSequence();
        byte[] data = HexUtil.hexToBytes(buildTlv("01", HexUtil.bytesToHex(sendData)));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u0003', sequence, data, '\u0003');

        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        return checkResponse(revBytes, '\u001e', '\u0003');
    }

    public final boolean writeDataWithLength(byte[] sendData, int length) {
        nextSequence();
        byte[] data = HexUtil.hexToBytes(buildTlv("01", HexUtil.bytesToHex(sendData))
                + buildTlv("02", String.format("%02d", Integer.valueOf(length))));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001c', '\u0011', sequence, data, '\u0003');

        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        return checkResponse(revBytes, '\u001c', '\u0011');
    }

    public final boolean writeDataSecondary(byte[] sendData) {
        nextSequence();
        byte[] data = HexUtil.hexToBytes(buildTlv("01", HexUtil.bytesToHex(sendData)));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u001e', '\u0004', sequence, data, '\u0003');

        byte[] revBytes = sendAndReceive(lastSentBytes, 0);
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("receiveRes::"), TAG);

        return checkResponse(revBytes, '\u001e', '\u0004');
    }

    private boolean sendRawText(String text) {
        if (text == null) {
            return false;
        }
        nextSequence();
        byte[] data = HexUtil.hexToBytes(buildTlv("01", HexUtil.bytesToHex(text.getBytes())));
        lastSentBytes = PinPackets.buildPacket('A', 'F', '/', '\u00f1', '\u0002', sequence, data, '\u0003');
        sendAndReceive(lastSentBytes, 0);
        return true;
    }

    // Sends a packet and waits for the answer; returns the verified payload, the raw timeout marker or a raw short status reply.
    private byte[] sendAndReceive(byte[] sendBytes, int timeout) {
        if (timeout <= 0) {
            timeout = 30;
        }
        if (sendBytes != null) {
            MessageFormatter.logBytes(sendBytes, MessageFormatter.newBuilder("sendBytes::"), TAG);
        } else {
            HexUtil.logError(TAG, "sendBytes is null...");
        }
        byte[] revBytes;
        if (!bleMode) {
            revBytes = connectDevice.readData(sendBytes, timeout);
        } else {
            revBytes = bleDevice.sendData(sendBytes, timeout);
        }
        if (revBytes == null) {
            return null;
        }
        if (revBytes.length == 2 && revBytes[0] == 48 && revBytes[1] == 55) {
            return revBytes;
        }
        MessageFormatter.logBytes(revBytes, MessageFormatter.newBuilder("revBytes::"), TAG);
        byte[] payload = verifyResponse(revBytes);
        MessageFormatter.logBytes(payload, MessageFormatter.newBuilder("verifyReVXXX return::"), TAG);
        return payload;
    }

    private int sendOnly(byte[] sendBytes, int timeout) {
        if (sendBytes != null) {
            MessageFormatter.logBytes(sendBytes, MessageFormatter.newBuilder("sendOrder_onlySend::endBytes::"), TAG);
        } else {
            HexUtil.logError(TAG, "sendBytes is null...");
        }
        HexUtil.logError(TAG, MessageFormatter.newBuilder("connectDevice == null:").append(connectDevice == null).toString());
        if (!bleMode) {
            ConnectDeviceThread connect = connectDevice;
            connect.connected = connect.connection.connected;
            if (connect.connected && sendBytes != null) {
                MessageFormatter.logBytes(sendBytes, MessageFormatter.newBuilder("orderStr::"), "ConnectDevice");
                int sendCount = connect.connection.sendData(sendBytes, 30);
                HexUtil.logInfo("ConnectDevice", "l::" + sendCount);
                if (sendCount == sendBytes.length) {
                    return sendCount;
                }
            }
            return 0;
        }
        return bleDevice.sendData_onlySend(sendBytes, 30);
    }

    // Extracts the payload after checking the frame's LRC; bytes 2-3 hold the data length.
    private static byte[] verifyResponse(byte[] revBytes) {
        if (revBytes == null) {
            return null;
        }
        if (revBytes.length < 4) {
            return revBytes;
        }
        byte lenHighByte = revBytes[2];
        byte lenLowByte = revBytes[3];
        StringBuilder builder = MessageFormatter.newBuilder("lenH::");
        char lenHigh = (char) ((char) lenHighByte & 0xff);
        StringBuilder builder1 = builder.append((int) lenHigh).append(">>>lenL::");
        char lenLow = (char) ((char) lenLowByte & 0xff);
        HexUtil.logInfo(TAG, builder1.append((int) lenLow).toString());
        int dataLen = lenLow + (lenHigh << 8);
        HexUtil.logInfo(TAG, "dataLen::" + dataLen);
        int frameLen = dataLen + 4;
        if (revBytes.length < frameLen + 2) {
            return null;
        }
        byte[] frame = new byte[frameLen];
        System.arraycopy(revBytes, 2, frame, 0, frameLen);
        if (!HexUtil.checkLrc(new String(HexUtil.asciiBytes(frame)))) {
            HexUtil.logInfo(TAG, "LRC 校验失败...");
            return null;
        }
        byte[] data = new byte[dataLen];
        System.arraycopy(revBytes, 4, data, 0, dataLen);
        return data;
    }

    // Length is encoded in one byte, or with an 81/82 prefix for longer values.
    private static String buildTlv(String tag, String value) {
        int length = value.length();
        StringBuilder builder;
        String lengthHex;
        if (length <= 254) {
            builder = MessageFormatter.newBuilder(tag);
            lengthHex = HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) (length / 2)).toString()));
        } else if (256 <= length && length <= 510) {
            builder = new StringBuilder().append(tag).append("81");
            lengthHex = HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) (length / 2)).toString()));
        } else {
            int half = length / 2;
            builder = new StringBuilder().append(tag).append("82")
                    .append(HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) (half >> 8)).toString())));
            lengthHex = HexUtil.bytesToHex(HexUtil.stringToBytes(MessageFormatter.newBuilder("").append((char) (half & 0xff)).toString()));
        }
        return builder.append(lengthHex).append(value).toString();
    }

    private static String toFourDigitHex(int value) {
        String hex = Integer.toHexString(value);
        int length = hex.length();
        String prefix;
        if (length == 1) {
            prefix = "000";
        } else if (length == 2) {
            prefix = "00";
        } else {
            if (length != 3) {
                if (length > 4) {
                    hex = hex.substring(length - 4);
                }
                return hex;
            }
            prefix = "0";
        }
        hex = MessageFormatter.concatStrings(prefix, hex);
        return hex;
    }

    private static void doNothing() {
    }

    private static byte[] nullBytes() {
        return null;
    }

    private AFDevice getConnectedDevice() {
        return currentDevice;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public final List<AFDevice> getDevices() {
        if (!instance.bleMode) {
            return deviceList;
        }
        if (instance.bleMode) {
            return bleDevice.getDeviceList();
        }
        return null;
    }
}
