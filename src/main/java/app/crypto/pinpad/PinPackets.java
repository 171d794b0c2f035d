package app.crypto.pinpad;

import java.security.SecureRandom;

/**
 * 数据包组包、TLV封包与PIN块处理
 */
public final class PinPackets {

    // 日志标签
    private static String logTag = "AFPackageOrder";


    private static char intToCharCode(int code) {
        return switch (code) {
            case 4 -> 0x01;
            case 5 -> 0x02;
            case 8 -> 0x03;
            case 9 -> 0x04;
            case 10 -> 0x05;
            case 11 -> 0x06;
            case 12 -> 0x07;
            case 13 -> 0x08;
            case 14 -> 0x09;
            case 15 -> 0x0A;
            case 16 -> 0x0B;
            case 17 -> 0x0C;
            case 19 -> 0x0D;
            case 20 -> 0x0E;
            case 24 -> 0x0F;
            case 25 -> 0x10;
            case 26 -> 0x11;
            case 28 -> 0x12;
            case 33 -> 0x13;
            case 34 -> 0x14;
            case 39 -> 0x16;
            case 251 -> 0x17;
            case 252 -> 0x18;
            case 255 -> 0x19;
            default -> 0xFF00;
        };
    }

    private static int charToIntCode(char c) {
        return switch (c & 0x3F) { // 低6位为域编号
            case 1 -> 4;
            case 2 -> 5;
            case 3 -> 8;
            case 4 -> 9;
            case 5 -> 10;
            case 6 -> 11;
            case 7 -> 12;
            case 8 -> 13;
            case 9 -> 14;
            case 10 -> 15;
            case 11 -> 16;
            case 12 -> 17;
            case 13 -> 19;
            case 14 -> 20;
            case 15 -> 24;
            case 16 -> 25;
            case 17 -> 26;
            case 18 -> 28;
            case 19 -> 33;
            case 20 -> 34;
            case 21 -> 36;
            case 22 -> 39;
            case 23 -> 251;
            case 24 -> 252;
            case 25 -> 255;
            default -> 0;
        };
    }


    /**
     * 创建随机密钥
     *
     * @return String 16字节随机密钥的字符形式
     */
    private static String randomHexKey() {
        final StringBuffer randomKey = new StringBuffer();
        String[] hexStr = new String[]{"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 32 ; i ++) {
            randomKey.append(hexStr[random.nextInt(16)]);
        }
        return new String(HexUtil.toChars(HexUtil.hexToBytes(randomKey.toString())));
    }

    /**
     * tlv格式
     */
    public static String encodeTlvField(int tag, String data) {
        //验证域合法性
        char fieldId = intToCharCode(tag);
        if (fieldId == 0xFF00) return "";
        switch (tag) {
            case 4:
            case 10:
            case 19:
            case 20:
            case 24:
            case 28:
            case 39:
            case 251:
            case 252:
                fieldId += 0x80;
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
                fieldId += 0xC0;
                break;
            case 17:
                fieldId += 0x40;
        }

        return fieldId + "" + (char) data.length() + data;
    }

    /**
     * 用工作密钥加密PIN数据块，并十六进制化数据
     * pinBlock：密码结构 一个字节的密码长度，密码内容，填充F，凑齐8个字节
     */
    public static String buildPinBlock(String pin) {
        final int len = pin.length();
        String pinBlock = pin;
        for (int i = 0; i < 14 - len; i++) pinBlock += "F";
        //密码长度转换成一个字节的大小表示，拼接密码内容，强制转换成字节
        String pinTempHex = HexUtil.toHex(HexUtil.toBytes((char) len + ""));
        //使用工作秘钥加密PinBlock
        byte[] pbHex = HexUtil.hexToBytes(pinTempHex + pinBlock);
        byte[] pinHex = TripleDes.tripleDesEncryptEcb(HexUtil.toBytes(ProtocolConstants.keyValue),  pbHex);
        HexUtil.log(logTag, "PinBlock_Enc::" + HexUtil.toHex(pinHex));
        return HexUtil.toHex(pinHex);
    }

    private static String xorPinBlockWithPan(String key, String pan, int encodeType) {
        String cardNumber;
        //取卡号的倒数第2至第13位，共12位
        int panLength = pan.length();
        if (panLength < 0x10) return "CardNumber Length Error";
        cardNumber = pan.substring(panLength - 0x0D, panLength - 0x01);
        char[] bCardNo = new char[8];
        for (int i = 0; i < 0x0C; i += 2) {
            int varHex = Integer.valueOf(cardNumber.substring(i, i + 2), 0x10);
            bCardNo[(i / 0x02) + 0x02] = (char) varHex;
        }
        char[] bPinBlock = {0x06, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF};
        for (int i = 0; i < 6; i += 2) {
            int varHex = Integer.valueOf(key.substring(i, i + 2), 0x10);
            bPinBlock[(i / 0x02) + 0x01] = (char) varHex;
        }
        if (encodeType == 0x01) return new String(bPinBlock);
        byte[] bTmp = new byte[8];
        for (int i = 0; i < 0x8 ; i++) bTmp[i] = (byte) (bPinBlock[i] ^ bCardNo[i]);
        return new String(HexUtil.toChars(bTmp));
    }

    public static byte[] buildPacket(char s, char ip, char dp, char d1, char d2, char d3, byte[] order, char h) {
        //长度左补0到4位
        String orderLen = (order != null ? order.length : 0) + 4 + "";
        for (int i = orderLen.length(); i < 0x04; i++) orderLen = "0" + orderLen;
        char[] len = HexUtil.toChars(HexUtil.hexToBytes(orderLen));
        String oTmp = "";
        oTmp = (oTmp + len[0] + len[1]) + "/" + d1 + d2 + d3;
        //混合数据包头和数据包体
        byte[] order1 = HexUtil.toBytes(oTmp);
        byte[] order2 = order;
        byte[] order3 = new byte[order1.length + (order2 != null ? order2.length : 0)];
        System.arraycopy(order1, 0, order3, 0, order1.length);
        if (order2 != null) {
            System.arraycopy(order2, 0, order3, order1.length, order2.length);
        }
        //获得lrc
        final char cLrc = HexUtil.checksum(order3);
        HexUtil.trace(logTag, "cLrc::" + cLrc + ">>>(int) cLrc::" + (int)cLrc);
        //混合开头结尾
        byte[] bStart = HexUtil.toBytes("AF");
        final byte[] bStart1 = bStart;
        byte[] bEnd = HexUtil.toBytes("\u0003" + cLrc);
        byte[] order4 = new byte[bStart1.length + order1.length + (order2 != null ? order2.length : 0) + bEnd.length];
        System.arraycopy(bStart1, 0, order4, 0, bStart1.length);
        System.arraycopy(order1, 0, order4, bStart1.length, order1.length);
        if (order2 != null) {
            System.arraycopy(order2, 0, order4, bStart1.length + order1.length, order2.length);
        }
        System.arraycopy(bEnd, 0, order4, order4.length - bEnd.length, bEnd.length);
        return order4;

    }

    /**
     * 把6位十六进制数字填入以0x06开头、0xFF填充的8字节块
     *
     * @param value 6位十六进制数字
     * @return 8字节块的字符形式
     */
    private static String unpackPinKey(String value) {
        char[] item = {0x06, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF};
        for (int pos = 0; pos < 6; pos += 2) {
            int digit = Integer.valueOf(value.substring(pos, pos + 2), 0x10);
            item[(pos / 0x02) + 0x01] = (char) digit;
        }
        byte[] keyByteArray = new byte[8];
        for (int i = 0; i < keyByteArray.length; i++) {
            keyByteArray[i] = (byte) item[i];
        }
        return new String(HexUtil.toChars(keyByteArray));
    }

}
