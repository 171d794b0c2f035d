package app.crypto.pinpad;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import app.bluetooth.pos.TlvNode;
import app.util.MessageFormatter;

import com.zenrebex.pos.library.inter.AFDevice;
import com.zenrebex.pos.library.util.AFDebug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HexUtil {

    private static String TAG = "AFCharUtils";

    private static int PAD_UNIT = 466;

    private static int BLOCK_SIZE = 16;

    public static char byteToChar(byte byteChar) {
        return (char) ((char) byteChar & 0xff);
    }

    @SuppressWarnings("unused")
    public static float divideToFloat(double a, double b, int scale) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(a));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(b));
        return bigDecimal.divide(bigDecimal2, 2, 4).floatValue();
    }

    @SuppressWarnings("unused")
    private static String readCacheFile(Context context, String filename) throws IOException {
        StringBuilder sBuilder = new StringBuilder("");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sb = (context.getExternalCacheDir().getAbsolutePath() + File.separator) + filename;
            FileInputStream fi = new FileInputStream(sb);
            byte[] buffer = new byte[1024];
            while (true) {
                int len = fi.read(buffer);
                if (len <= 0) {
                    break;
                }
                sBuilder.append(new String(buffer, 0, len));
            }
            fi.close();
        }
        return sBuilder.toString();
    }

    /**
     * 按键升序排列后，将每一项打包为 标签字符 + 长度字符 + 内容
     */
    private static String encodeTlvMap(Map<Integer, String> tagMap) {
        if (tagMap == null) {
            return "";
        }
        int i;
        int j;
        int tagCode;
        String substring;
        String packTag = "";
        Set<Integer> tSet = tagMap.keySet();
        int size = tSet.size();
        Integer[] numArr = new Integer[size];
        tSet.toArray(numArr);
        int intValue;
        for (i = 0; i < size - 1; i++) {
            for (j = i + 1; j < size; j++) {
                if (numArr[i] > numArr[j]) {
                    intValue = numArr[i];
                    numArr[i] = numArr[j];
                    numArr[j] = intValue;
                }
            }
        }
        for (i = 0; i < size; i++) {
            intValue = numArr[i];
            String str = tagMap.get(numArr[i]);
            switch (intValue) {
                case 4:
                    tagCode = 1;
                    break;
                case 5:
                    tagCode = 2;
                    break;
                case 8:
                    tagCode = 3;
                    break;
                case 9:
                    tagCode = 4;
                    break;
                case 10:
                    tagCode = 5;
                    break;
                case 11:
                    tagCode = 6;
                    break;
                case 12:
                    tagCode = 7;
                    break;
                case 13:
                    tagCode = 8;
                    break;
                case 14:
                    tagCode = 9;
                    break;
                case 15:
                    tagCode = 10;
                    break;
                case 16:
                    tagCode = 11;
                    break;
                case 17:
                    tagCode = 12;
                    break;
                case 19:
                    tagCode = 13;
                    break;
                case 20:
                    tagCode = 14;
                    break;
                case 24:
                    tagCode = 15;
                    break;
                case 25:
                    tagCode = 16;
                    break;
                case 26:
                    tagCode = 17;
                    break;
                case 28:
                    tagCode = 18;
                    break;
                case 33:
                    tagCode = 19;
                    break;
                case 34:
                    tagCode = 20;
                    break;
                case 39:
                    tagCode = 22;
                    break;
                case 251:
                    tagCode = 23;
                    break;
                case 252:
                    tagCode = 24;
                    break;
                case 255:
                    tagCode = 25;
                    break;
                default:
                    // 不支持的键
                    tagCode = 65280;
                    break;
            }
            if (tagCode == 65280) {
                substring = "";
            } else {
                // 按键设置标签字符的高位
                switch (intValue) {
                    case 4:
                    case 10:
                    case 19:
                    case 20:
                    case 24:
                    case 28:
                    case 39:
                    case 251:
                    case 252:
                        tagCode += 128;
                        break;
                    case 5:
                    case 8:
                    case 9:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 25:
                    case 26:
                    case 33:
                    case 34:
                        tagCode += 192;
                        break;
                    case 17:
                        tagCode += 64;
                        break;
                    default:
                        break;
                }
                substring = "" + ((char) tagCode) + ((char) str.length()) + str;
            }
            packTag = MessageFormatter.concat(packTag, substring);
        }
        return packTag;
    }

    /**
     * 将字节数组中的一段逐字节格式化后以大写输出
     *
     * @param bytes 输入字节数组
     * @param start 开始的偏移
     * @param end   从开始偏移起要处理的字节数
     * @return 拼接后的字符串
     */
    @SuppressWarnings("unused")
    public static String bytesToHex(byte[] bytes, int start, int end) {
        final StringBuilder hexString = new StringBuilder(bytes.length << 1);
        for (int i = start; i < start + end; i++) {
            String sHex = String.format("", bytes[i]).toUpperCase();
            hexString.append(sHex);
        }
        return hexString.toString();
    }

    /**
     * TLV 转换为标签
     *
     * @param vTlvList TLV节点集合
     *                 tlvType  -  1表示单字符,2表示双字符
     *                 startChar  -  第一个字符的ASCII编码
     *                 endChar  -  第二个字符ASCII码
     *                 tlvLen  -  内容长度
     *                 content  - 标签内容
     * @param flag     0 按十六进制解码为字符串，1 按字符解码，其他保留原始十六进制
     * @return 转换结果
     */
    public static Map<String, String> buildTagMap(ArrayList<TlvNode> vTlvList, int flag) {
        if (vTlvList == null) {
            return null;
        }
        String tag;
        String content;
        String key;
        HashMap<String, String> mTlvmap = new HashMap<String, String>();
        int size = vTlvList.size();
        for (int i = 0; i < size; i++) {
            TlvNode node = vTlvList.get(i);
            int tlvType = node.type;
            char startChar = node.startChar;
            char endChar = node.endChar;
            int tlvLen = node.length;
            if (flag == 0) {
                //十六进制
                content = new String(hexToBytes(node.data));
            } else if (flag == 1) {
                //字符串
                content = new String(bytesToChars(hexToBytes(node.data)));
            } else {
                //正常字符串
                content = node.data;
            }
            tag = "" + startChar + "" + endChar + "";
            logDebugMessage(TAG, "tLen::" + tlvType + "" + Integer.toHexString(startChar) + "" + Integer.toHexString(endChar) + "" + tlvLen + "" + content);
            if (tlvType == 1) {
                key = bytesToHexUpper(stringToBytes(String.valueOf(startChar)));
                mTlvmap.put(key, content);
            } else if (tlvType == 2) {
                key = bytesToHexUpper(stringToBytes(tag));
                mTlvmap.put(key, content);
            }
        }
        return mTlvmap;
    }

    private static void writeCacheFile(Context context, String filename, String content) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sb = (context.getExternalCacheDir().getAbsolutePath() + File.separator) + filename;
            FileOutputStream fo = new FileOutputStream(sb);
            fo.write(content.getBytes());
            fo.close();
        }
    }

    public static void logDebug(String tag, String message) {
        if (AFDebug.isDebug) {
            Log.d(tag, message);
        }
    }

    private static boolean hasBleSupport(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        return bluetoothAdapter != null;
    }

    public static boolean containsAny(String input, List<String> while_list) {
        if (input == null || input.length() == 0) {
            return false;
        }

        if (while_list == null) {
            return true;
        }

        for (int i = 0; i < while_list.size(); i++) {
            if (input.indexOf(while_list.get(i)) != -1) {
                return true;
            }
        }

        return false;
    }

    public static byte[] intToBytes(int v) {
        int iLen = 32 - Integer.numberOfLeadingZeros(v < 0 ? ~v : v);
        int iSize_Byte = 4;
        int iOffset = (iLen + 8) / 8;
        byte[] bBuf_Local = new byte[iSize_Byte];

        for (int i = 0; i < iOffset; i++) {
            bBuf_Local[iSize_Byte - 1 - i] = (byte) (v >>> (8 * i));
        }

        return bBuf_Local;
    }

    public static byte[] stringToBytes(String data) {
        int length = data.length();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) data.charAt(i);
        }
        return bytes;
    }

    private static byte[] xorBlocks(byte[] first, byte[] second) {
        byte[] result = new byte[8];
        for (int i = 0; i < 8; i++) {
            result[i] = (byte) (first[i] ^ second[i]);
        }
        return result;
    }

    public static char[] bytesToChars(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) ((char) bytes[i] & 0xff);
        }
        return chars;
    }

    public static String bytesToHexUpper(byte[] bytes) {
        String result = "";
        if (bytes == null) {
            return "";
        }
        for (byte b : bytes) {
            String hex = Integer.toHexString(b);
            int length = hex.length();
            String part;
            if (length > 2) {
                hex = hex.substring(length - 2);
                part = hex.toUpperCase();
            } else if (length == 1) {
                part = MessageFormatter.newBuilder("0").append(hex.toUpperCase()).toString();
            } else {
                part = hex.toUpperCase();
            }
            result = MessageFormatter.concat(result, part);
        }
        return result;
    }

    public static void logDebugMessage(String tag, String message) {
        if (AFDebug.isDebug) {
            Log.d(tag, message);
        }
    }

    public static boolean containsAddress(String address, List<AFDevice> devices) {
        for (AFDevice device : devices) {
            if (address.equalsIgnoreCase(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        if (length % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            String pair = hex.substring(i, i + 2);
            bytes[i / 2] = (byte) Integer.parseInt(pair, 16);
        }
        return bytes;
    }

    public static char xorChecksum(byte[] bytes) {
        char initxor = 00;

        for (byte b : bytes) {
            initxor = (char) (initxor ^ (char) (b & 0xff));
        }

        return initxor;
    }

    public static void logInfo(String tag, String message) {
        if (AFDebug.isDebug) {
            Log.i(tag, message);
        }
    }

    /**
     * 校验末尾的异或校验字符
     */
    public static boolean verifyXorChecksum(String data) {
        int length = data.length();
        if (length < 3) {
            return false;
        }
        String body = data.substring(0, length - 1);
        String check = data.substring(length - 1, length);
        char[] chars = body.toCharArray();
        char xor = '\0';
        // 只对前 length - 2 个字符做异或
        for (int i = 0; i < length - 2; i++) {
            xor ^= chars[i];
        }
        return check.charAt(0) == xor;
    }

    /**
     * 计算消息摘要MAC---XOR校验
     *
     * @param data 输入字符串
     * @return 异或结果的十六进制字符串
     */
    public static String computeXorMac(String data) {
        //不足8字节的整数倍数的，后补 0x00
        int mLeftBytesToPad = 8 - data.length() % 8;
        if (mLeftBytesToPad == 8) {
            mLeftBytesToPad = 0;
        }

        for (int i = 0; i < mLeftBytesToPad; i++) {
            data += '\u0000';
        }

        logDebugMessage(TAG, "补足8字节整数倍后的字符串::" + data);

        int strLen = data.length();
        //按8字节分组
        List<String> mList = new ArrayList<String>();

        int interval_index = 0;
        for (int index = interval_index; index < strLen; index += 8) {
            String interval_str = data.substring(interval_index, interval_index += 8);
            mList.add(interval_str);
        }

        int mListSize = mList.size();
        byte[] mResult = new byte[8];
        for (int i = 0; i < mListSize; i++) {
            for (int j = 0; j < 8; j++) {
                mResult[j] ^= (byte) mList.get(i).charAt(j);
            }
            logDebugMessage(TAG, "" + i + "" + bytesToHexUpper(mResult));
        }
        String xorResult = bytesToHexUpper(mResult);

        logDebugMessage(TAG, "" + xorResult);

        return "" + xorResult;
    }

    /**
     * TLV解析
     * 解析TLV内容，并返回解析得到的TLV(属性)集合
     *
     * @param tlvInfo 待解析的TLV字节
     * @return 解析TLV的集合，数据不完整或出错时为null
     */
    public static ArrayList<TlvNode> parseTlv(byte[] tlvInfo) {
        try {
            ArrayList<TlvNode> mTlvList = new ArrayList<TlvNode>();
            int strLen = tlvInfo.length;//字节数组中的字节长度
            int curIndex = 0;//当前索引
            // 在循环外声明，单字符标签沿用上一个双字符标签的第二个字符
            char endChar = 0x00;
            while (curIndex < strLen) {
                /*
                  tlvType  - 1表示单字符,2表示双字符
                  startChar-第一个字符的ASCII编码
                  tlvLen - 内容长度
                  content - tlv内容
                 */
                int tlvType;
                char startChar;
                //找到包含第一个字节字符的字节的ASCII编码，并将其存储到字符字段startChar中
                startChar = byteToChar(tlvInfo[curIndex++]);

                //比较第一个字符的ASCII编码是否为特定值，以此识别tlv类型（一个字符或者两个字符）
                if (startChar == 0x5f || startChar == 0x9f || startChar == 0xdf) {
                    tlvType = 2;
                    //找到包含下一个字节的字符的字节的ASCII编码，存储到endChar中
                    endChar = byteToChar(tlvInfo[curIndex++]);
                } else {
                    tlvType = 1;
                }
                //越出长度，则返回null
                if (curIndex >= strLen) {
                    logError(TAG, "strLen::" + strLen + ">>>curIndex::" + curIndex);
                    return null;
                }
                //找到长度值的字节并存储
                int tlvLen = byteToChar(tlvInfo[curIndex++]);
                if (tlvLen == 129) {
                    tlvLen = byteToChar(tlvInfo[curIndex++]);
                } else if (tlvLen == 130) {
                    tlvLen = byteToChar(tlvInfo[curIndex++]);
                    tlvLen = (tlvLen << 8) + byteToChar(tlvInfo[curIndex++]);
                }

                logDebugMessage(TAG, "" + Integer.toHexString(startChar) + "" + tlvLen);

                if (curIndex + tlvLen > strLen) {
                    logError(TAG, "strLen::" + strLen + ">>>curIndex::" + curIndex + ">>>len::" + tlvLen);
                    return null;
                }

                //在另一个字节数组中放置一个包含value的字节数组
                byte[] content = new byte[tlvLen];
                System.arraycopy(tlvInfo, curIndex, content, 0, tlvLen);

                //返回包含字节内容的十六进制表示 0A1B2C3D
                String data = bytesToHexUpper(content);

                curIndex = curIndex + tlvLen;

                logDebugMessage(TAG, data);
                //加入集合
                TlvNode node = new TlvNode();
                node.type = tlvType;
                node.startChar = startChar;
                node.endChar = endChar;
                node.length = tlvLen;
                node.data = data;
                mTlvList.add(node);
            }
            return mTlvList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void logWarn(String tag, String message) {
        if (AFDebug.isDebug) {
            Log.w(tag, message);
        }
    }

    /**
     * 格式化字符串
     *
     * @param version 原字符串
     * @return 格式化之后的字符串
     */
    public static String formatVersionCode(String version) {
        String[] split = version.split("\\.");
        int rawLength = split.length;
        StringBuffer sbWrimi = new StringBuffer();
        String dataRaw = "";
        if (rawLength == 1) {
            int losi = 10 - version.length();
            for (int i = 0; i < losi; i++) {
                sbWrimi.append("0");
            }
            sbWrimi.append(split[0]);
            if (sbWrimi.toString().length() < 12) {
                sbWrimi.append("00");
            }
        } else if (rawLength == 2) {
            int sisi = 10 - split[0].length();

            for (int i = 0; i < sisi; i++) {
                sbWrimi.append("0");
            }
            sbWrimi.append(split[0]);

            int lengthLast = split[1].length();

            if (lengthLast > 2) {
                dataRaw = split[1].substring(0, 2);
            } else if (lengthLast == 1) {
                split[1] = split[1] + "0";
                dataRaw = split[1];
            } else if (lengthLast == 2) {
                dataRaw = split[1];
            }
            sbWrimi.append(dataRaw);
        }
        version = sbWrimi.toString();

        return version;
    }

    private static String bytesToSpacedHex(byte[] bytes) {
        String dataRaw;
        String data = "";
        for (byte b : bytes) {
            dataRaw = Integer.toHexString(b);
            int k = dataRaw.length();
            if (k > 2) {
                dataRaw = MessageFormatter.newBuilder("").append(dataRaw.substring(k - 2)).toString();
            } else if (k == 1) {
                dataRaw = MessageFormatter.concat("", dataRaw);
            } else {
                dataRaw = MessageFormatter.concat("", dataRaw);
            }

            data += dataRaw + " ";
        }
        return data;
    }

    public static void logError(String tag, String message) {
        if (AFDebug.isDebug) {
            Log.e(tag, message);
        }
    }

    public static String hexToString(String hex) {
        String hexStringTable = "0123456789ABCDEF";
        char[] sixSystemCharArray = hex.toCharArray();
        int j = hex.length() / 2;

        byte[] realCharByte = new byte[j];

        for (int i = 0; i < j; i++) {
            byte realB8Bin = (byte) ((hexStringTable.indexOf(sixSystemCharArray[2 * i]) << 4)
                    + hexStringTable.indexOf(sixSystemCharArray[2 * i + 1]));
            realCharByte[i] = realB8Bin;
        }
        String real = new String(realCharByte);

        return real;
    }

    private static void logVerbose(String tag, String message) {
        if (AFDebug.isDebug) {
            Log.v(tag, message);
        }
    }

    private static byte[] reverseBytes(byte[] data) {
        byte[] dataRaw = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            dataRaw[data.length - 1 - i] = data[i];
        }
        return dataRaw;
    }

    private static byte[] toBitmapBlock(byte[] data) {
        StringBuffer sb = new StringBuffer();
        String dataRaw = bytesToHexUpper(data);
        sb.append(dataRaw);
        int i = sb.length();
        if (i % PAD_UNIT != 0) {
            while (i % PAD_UNIT != 0) {
                sb.append("0");
                i = i + 1;
            }
        }
        dataRaw = sb.toString();
        return toBitmap(dataRaw);
    }

    private static char[] toCharArraySafe(String data) {
        if (data == null) {
            return new char[0];
        } else {
            return data.toCharArray();
        }
    }

    private static String appendLuhnDigit(String data) {
        try {
            int i = data.length();
            char[] chars = data.toCharArray();
            int l;
            int k = 0;
            int j = 0;
            while (j < i) {
                l = k + Integer.valueOf(chars[j]) * ((j % 2) == 0 ? 2 : 1);
                k = l;
                j = j + 1;
            }
            l = 10 - k % 10;
            if (l >= 10) l = 0;
            data += l;
            return data;
        } catch (Exception e) {
        }
        return "ERROR";
    }

    private static String verifyLuhnDigit(String data) {
        try {
            int i = data.length();
            int lastDigit = Integer.parseInt(data.substring(i - 1, i));
            data = data.substring(0, i - 1);
            char[] chars = data.toCharArray();
            int l;
            int k = 0;
            int j = 0;
            while (j < chars.length) {
                l = k + Integer.valueOf(chars[j]) * ((j % 2) == 0 ? 2 : 1);
                k = l;
                j = j + 1;
            }
            l = 10 - k % 10;
            if (l >= 10) l = 0;
            if (lastDigit == l) return data;
        } catch (Exception e) {
        }
        return "ERROR";
    }

    private static String appendSumChecksum(String data) {
        try {
            int i = data.length();
            char[] chars = data.toCharArray();
            int k = 0;
            int j = 0;
            while (j < i) {
                k = k + Integer.valueOf(chars[j]);
                j = j + 1;
            }
            String d = Integer.toHexString(k);
            int l = d.length();
            if (l < 2) {
                data += (char) k;
            } else {
                d = d.substring(l - 2);
                k = Integer.decode("" + d);
                data += (char) k;
            }
            return data;
        } catch (Exception e) {
        }
        return "ERROR";
    }

    private static String verifySumChecksum(String data) {
        try {
            int i = data.length();
            if (i < 3) return "ERROR";
            String lrc = data.substring(i - 1, i);
            data = data.substring(0, i - 1);
            char[] chars = data.toCharArray();
            int k = 0;
            int j = 0;
            while (j < i - 1) {
                k = k + Integer.valueOf(chars[j]);
                j = j + 1;
            }
            String d = Integer.toHexString(k);
            int l = d.length();
            if (l < 2) {
                if (lrc.charAt(0) == k) return data;
            } else {
                String tail = d.substring(l - 2);
                if (lrc.charAt(0) == Integer.decode("" + tail)) return data;
            }
        } catch (Exception e) {
        }
        return "ERROR";
    }

    private static char computeComplementLrc(String data) {
        int i = data.length();
        char[] chars = data.toCharArray();
        int k = 0;
        int j = 0;
        while (j < i) {
            k = k + Integer.valueOf(chars[j]);
            j = j + 1;
        }
        String d = Integer.toHexString(k);
        int l = d.length();
        if (l > 2) d = d.substring(l - 2);
        k = Integer.decode("" + d);
        char a = 1;
        char b = (char) ((255 - (char) k + a) & 0xff);
        return b;
    }

    private static boolean verifyComplementLrc(String data) {
        int i = data.length();
        if (i < 3) return false;
        String lrc = data.substring(i - 1, i);
        data = data.substring(0, i - 1);
        char[] chars = data.toCharArray();
        int k = 0;
        int j = 0;
        while (j < i - 1) {
            k = k + Integer.valueOf(chars[j]);
            j = j + 1;
        }
        String d = Integer.toHexString(k);
        int l = d.length();
        if (l > 2) d = d.substring(l - 2);
        k = Integer.decode("" + d);
        char a = 1;
        char b = (char) ((255 - (char) k + a) & 0xff);
        if (lrc.charAt(0) == b) {
            return true;
        }
        return false;
    }

    private static boolean isDigitsOnly(String str) {
        Pattern compile = Pattern.compile("[^0-9]");
        Matcher matcher;
        for (char c : str.toCharArray()) {
            matcher = compile.matcher(MessageFormatter.newBuilder("").append(c).toString());
            if (matcher.find()) {
                return false;
            }
        }
        return true;
    }

    private static boolean isDecimalString(String decimal) {
        String regex = "[^0-9.]";
        Pattern pattern = Pattern.compile(regex);
        char[] charArray = decimal.toCharArray();

        for (char c : charArray) {
            Matcher matcher = pattern.matcher(MessageFormatter.newBuilder("").append(c).toString());
            if (matcher.find()) {
                return false;
            }
        }

        return true;
    }

    private static boolean isBlankChars(String str) {
        Pattern pattern = Pattern.compile("");
        char[] charArray = str.toCharArray();

        for (char c : charArray) {
            Matcher matcher = pattern.matcher(MessageFormatter.newBuilder("").append(c).toString());
            if (matcher.find()) {
                return false;
            }
        }

        return true;
    }

    private static boolean isBlankCharsCheck(String str) {
        Pattern pattern = Pattern.compile("");
        char[] charArray = str.toCharArray();

        for (char c : charArray) {
            Matcher matcher = pattern.matcher(MessageFormatter.newBuilder("").append(c).toString());
            if (matcher.find()) {
                return false;
            }
        }

        return true;
    }

    private static byte[] computeBlockXor(String data) {
        int k;
        byte[] mac = null;
        StringBuffer sb = new StringBuffer();
        sb.append(data);
        k = sb.length();
        if (k % BLOCK_SIZE != 0) {
            while (k % BLOCK_SIZE != 0) {
                sb.append("0");
                k = k + 1;
            }
        }
        data = sb.toString();
        Log.e(TAG, "checkDataLength return: " + data);
        String hex = bytesToHexUpper(hexToBytes(data));
        int l = hex.length();
        int beginindex = 0;
        int endindex = BLOCK_SIZE;
        int n = 1; // 循环下标
        while (l > beginindex) {
            String block = hex.substring(beginindex, endindex);
            if (n == 1) {
                byte[] a = hexToBytes("0000000000000000");
                byte[] b = hexToBytes(block);
                mac = xorBlocks(a, b);
            } else {
                byte[] c = hexToBytes(block);
                mac = xorBlocks(mac, c);
            }
            beginindex = endindex;
            endindex += BLOCK_SIZE;
            n += 1;
        }
        return mac;
    }

    private static String padToBlock16(String data) {
        StringBuffer sb = new StringBuffer();
        sb.append(data);
        int k = sb.length();
        if (k % BLOCK_SIZE != 0) {
            while (k % BLOCK_SIZE != 0) {
                sb.append("0");
                k = k + 1;
            }
        }
        data = sb.toString();
        Log.e(TAG, "checkDataLength return: " + data);
        return data;
    }

    private static String toBinaryString(String data) {
        StringBuffer sb = new StringBuffer();
        int size = data.length();
        for (int i = 0; i < size; i++) {
            char ch = data.charAt(i); // 把字符转成二进制
            for (int i2 = 7; i2 >= 0; i2--) {
                char key = (char) ((1 << i2) & 0xFF);
                sb.append((ch & key) != 0 ? "1" : "0");
            }
        }
        data = sb.toString();
        return data;
    }

    /**
     * 判断IP地址是否有效
     *
     * @param ip IP地址
     * @return 有效返回true，否则返回false
     */
    private static boolean isValidIpv4(String ip) {
        if (ip == null || "".equals(ip)) {
            return false;
        }

        String[] segments = ip.split("\\.");
        int length = segments.length;
        if (length != 4) {
            return false;
        }

        boolean result = true;
        for (int i = 0; i < length; i++) {
            String segment = segments[i];
            //匹配出数字
            Pattern compile = Pattern.compile("[^0-9]");
            char[] chars = segment.toCharArray();
            for (char c : chars) {
                Matcher matcher = compile.matcher(MessageFormatter.newBuilder("").append(c).toString());
                if (matcher.find()) {
                    result = false;
                    break;
                }
            }
            if (!result || segment.length() > 3 || segment.length() <= 0) {
                result = false;
                break;
            }
        }
        return result;
    }

    private static String padToUnit(String data) {
        StringBuffer sb = new StringBuffer();
        sb.append(data);
        int k = sb.length();
        if (k % PAD_UNIT != 0) {
            while (k % PAD_UNIT != 0) {
                sb.append("0");
                k = k + 1;
            }
        }
        return sb.toString();
    }

    /**
     * 每两个字符表示一位，"01" 表示置位，16个字符组成一个字节
     */
    private static byte[] toBitmap(String bits) {
        byte[] bitmap = new byte[bits.length() / 16];
        for (int i = 0; i < bits.length(); i += 2) {
            if (bits.substring(i, i + 2).equals("01")) {
                int index = i / 16;
                byte current = bitmap[index];
                bitmap[index] = (byte) ((1 << (7 - i / 2 % 8)) | current);
            }
        }
        return bitmap;
    }

    // The names the SDK's other classes call these helpers by.

    public static String bytesToHex(byte[] bytes) {
        return bytesToHexUpper(bytes);
    }

    public static String toHex(byte[] bytes) {
        return bytesToHexUpper(bytes);
    }

    public static byte[] toBytes(String data) {
        return stringToBytes(data);
    }

    public static char[] toChars(byte[] bytes) {
        return bytesToChars(bytes);
    }

    public static char[] asciiBytes(byte[] bytes) {
        return bytesToChars(bytes);
    }

    public static char checksum(byte[] bytes) {
        return xorChecksum(bytes);
    }

    public static boolean checkLrc(String data) {
        return verifyXorChecksum(data);
    }

    public static Map<String, String> parseTlvMap(ArrayList<TlvNode> vTlvList, int flag) {
        return buildTagMap(vTlvList, flag);
    }

    public static Map<String, String> parseTlv(byte[] tlvInfo, int flag) {
        return buildTagMap(parseTlv(tlvInfo), flag);
    }

    public static boolean matchesNameFilter(String input, List<String> while_list) {
        return containsAny(input, while_list);
    }

    public static float calcProgress(double a, double b, int scale) {
        return divideToFloat(a, b, scale);
    }

    public static void log(String tag, String message) {
        logInfo(tag, message);
    }

    public static void logSuccess(String tag, String message) {
        logInfo(tag, message);
    }

    public static void trace(String tag, String message) {
        logDebug(tag, message);
    }

    /**
     * 金额格式化为12位数字：带小数点的按元取到分，例如 "12.34" 为 "000000001234"；没有小数点的数字串只左补0
     */
    public static String formatAmount(String amount) {
        String digits = amount.indexOf('.') < 0 ? amount
                : new BigDecimal(amount).setScale(2, BigDecimal.ROUND_DOWN).unscaledValue().toString();
        StringBuilder sb = new StringBuilder(digits);
        while (sb.length() < 12) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /**
     * 固件版本：去掉补位的 FF
     */
    public static String parseFirmwareVersion(String version) {
        return version == null ? null : version.replace("FF", "");
    }

    /**
     * 59域的字节，按 parseTlv 读取的形式
     */
    public static byte[] decodeBytes(byte[] data) {
        return data;
    }

}
