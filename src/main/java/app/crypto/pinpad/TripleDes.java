/*
 * Triple-DES (DESede) helpers built on javax.crypto; tripleDesEncryptEcb is the one public entry,
 * called by PinPackets.buildPinBlock to encrypt a PIN block. The ECB pair accepts 16- or 24-byte
 * keys, expands a 16-byte key to 24 by appending its first 8 bytes, and uses no padding; the
 * private wrappers first turn hex or character strings into bytes. The CBC and PKCS5 methods hand
 * the key to the cipher unchanged. Every cipher method catches its exceptions, prints the stack
 * trace and returns null, so callers have to test for null.
 */
package app.crypto.pinpad;

import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class TripleDes {

    /**
     * 加解密需要的变量
     */
    private static String algorithm = "DESede";
    private static String key1 = "REPLACE_WITH_KEY_1";
    private static String key2 = "REPLACE_WITH_KEY_2";
    /**
     * Nibble-to-digit table in which index 0 is 'A' and index 10 is '0', so stringToHex output
     * differs from ordinary hex: byte 0x41 gives "EB". hexToString looks digits up in the same
     * table, so the two only invert each other.
     */
    private static String hexChars = "ABCDEF0123456789";


    private static String stringToHex(String text) {
        byte[] bytes = text.getBytes();
        // Capacity of two digits per byte, the exact output length.
        StringBuilder builder = new StringBuilder(bytes.length << 0x01);
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xF0 before the shift keeps a negative byte from sign-extending into an
            // index outside 0–15.
            builder.append(hexChars.charAt((bytes[j] & 0xF0) >> 0x04));
            builder.append(hexChars.charAt(bytes[j] & 0x0F));
        }
        return builder.toString();
    }

    private static String encryptHexData(String key, String data) {
        // Key is hex: 32 digits (16 bytes) gain their first 16 digits to reach 48 (24 bytes); 48
        // stays as is. Any key still under 48 digits makes substring throw
        // StringIndexOutOfBoundsException, which is not caught here.
        key = key.length() == 0x20 ? key + key.substring(0x00, 0x10) : key;
        key = key.substring(0, 24 << 1);
        byte[] result = tripleDesEncryptEcb(HexUtil.hexToBytes(key), HexUtil.hexToBytes(data));
        return new String(HexUtil.toHex(result));
    }

    /**
     * 把一个字节数组转成十六进制字符串，并用冒号隔开。
     *
     * @param bytes 二进制数据
     * @return java.lang.String
     */
    private static String bytesToColonHex(byte[] bytes) {
        String result = "";
        // 00 and 01 are octal literals equal to 0 and 1.
        for (int i = 00; i < bytes.length; i++) {
            // & 0xFF makes the byte unsigned, so {0x0A, (byte) 0xFF} becomes "0a:ff" and finally
            // "0A:FF".
            String str = Integer.toHexString(bytes[i] & 0xFF);
            if (str.length() == 01) result += "0" + str;
            else result += str;
            if (i < bytes.length - 01) result += ":";
        }
        return result.toUpperCase();
    }



    /**
     * 3Des_ECB加密
     * 本方法可适应16字节和24字节的秘钥
     *
     * @param key 16字节或24字节的秘钥
     * @param data 要加密的数据
     * @return 加密后的结果，失败时为null
     */
    public static byte[] tripleDesEncryptEcb(byte[] key, byte[] data) {
        try {
            byte[] mKey;
            // A double-length key K becomes K[0..15] followed by K[0..7], the 24-byte form the
            // DESede cipher is given; any length other than 16 or 24 returns null.
            if (key.length == 16) {
                //双倍长
                mKey = new byte[24];
                System.arraycopy(key, 0, mKey, 0, 16);
                System.arraycopy(key, 0, mKey, 16, 8);
            }
            else if (key.length == 24) mKey = key;
            else return null;
            SecretKeySpec spec = new SecretKeySpec(mKey, algorithm);
            // With no padding, data must be a multiple of 8 bytes; otherwise doFinal throws, the
            // catch below prints it, and the method returns null.
            Cipher cipher = Cipher.getInstance("DESede/ECB/NOPadding");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            return cipher.doFinal(data);
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when one of the catches above ran.
        return null;
    }

    /**
     * 十六进制格式字符串转成字符串（默认字符集）
     *
     * @param bytes 输入的十六进制格式字符串
     * @return java.lang.String
     */
    private static String hexToString(String bytes) {
        // Reads two digits per output byte through the same table stringToHex writes with, then
        // decodes the bytes in the default charset; an odd-length input makes charAt(i + 1) throw.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bytes.length() / 2);
        for (int i = 0; i < bytes.length(); i += 2)
            baos.write((hexChars.indexOf(bytes.charAt(i)) << 4 | hexChars.indexOf(bytes.charAt(i + 1))));
        String result = new String(baos.toByteArray());
        return result;
    }

    private static String encryptHexWithKey(String parameter, String paramString2) {
        // Key here is characters, not hex: 16 characters gain their first 8 to reach 24, matching
        // the byte-level expansion in tripleDesEncryptEcb.
        if (parameter.length() == 0x10) parameter = parameter + parameter.substring(0x00, 0x08);
        parameter = parameter.substring(0x00, 0x18);
        byte[] etemp = tripleDesEncryptEcb(HexUtil.toBytes(parameter), HexUtil.toBytes(paramString2));
        return new String(HexUtil.toChars(etemp));
    }

    /**
     * 把一个字节数组转成十六进制字符串。
     *
     * @param bytes 二进制数据
     * @return java.lang.String
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 每个字节转成两位大写十六进制
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Adds 256 to negative bytes, so -1 becomes 255 and prints "FF"; the check below pads
            // 5 to "05".
            if (digital < 0) digital += 256;
            if (digital < 16) md5str.append("0");
            md5str.append(Integer.toHexString(digital).toUpperCase());
        }
        return md5str.toString();
    }

    /**
     * 3Des_ECB解密
     * 本方法可适应16字节和24字节的秘钥
     *
     * @param key 16字节或24字节的秘钥
     * @param data 要解密的数据
     * @return 解密后的结果，失败时为null
     */
    private static byte[] tripleDesDecryptEcb(byte[] key, byte[] data) {
        try {
            byte[] mKey;
            // Same key rule as tripleDesEncryptEcb: 16 bytes expand to 24, 24 pass through,
            // anything else returns null.
            if (key.length == 16) {
                mKey = new byte[24];
                System.arraycopy(key, 0, mKey, 0, 16);
                System.arraycopy(key, 0, mKey, 16, 8);
            }
            else if (key.length == 24) mKey = key;
            else return null;
            SecretKeySpec spec = new SecretKeySpec(mKey, algorithm);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NOPadding");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            return cipher.doFinal(data);
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptHexWithKey(String parameter, String paramString2) {
        // 32 hex digits are extended by their first 16 to 48, then the first 48 digits (24 bytes)
        // are used; a null result from decryption is returned as null.
        if (parameter.length() == 32) parameter += parameter.substring(0x00, 0x10);
        byte[] staField = tripleDesDecryptEcb(HexUtil.hexToBytes(parameter.substring(0x00, 0x30)), HexUtil.hexToBytes(paramString2));
        return staField == null ? null : new String(HexUtil.toHex(staField));
    }

    //十六进制字符串转化成 字节数组
    private static byte[] hexToBytes(String hexString) {
        // Empty input returns null; an odd length ignores its last digit, so "A1F" yields the
        // single byte 0xA1. Parsing uses radix 16, so this reads ordinary hex, not the hexChars
        // order.
        if (hexString.length() <= 0) return null;
        byte[] byteArray = new byte[hexString.length() / 2];
        int k = 0;
        for (int i = 0; i < byteArray.length; i++) {
            byte high = (byte) (Integer.parseInt(hexString.substring(k, k + 01), 0x10));
            byte low = (byte) (Integer.parseInt(hexString.substring(k + 01, k + 2), 0x10));
            byteArray[i] = (byte) (high << 0x04 | low);
            k += 2;
        }
        return byteArray;
    }

    /**
     * 3DES CBC加密
     */
    private static byte[] desEncryptCbc(byte[] key, byte[] source) {
        // No IV is given to init, so the cipher creates a random one; the output is that IV
        // followed by the ciphertext, padded up to the next multiple of 8: 10 input bytes give 8 +
        // 16 = 24 bytes.
        try {
            //生成密钥
            SecretKey deskey = new SecretKeySpec(key, "DESede");
            //加密
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(source);
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 3DES ECB解密，密钥与数据均为字符形式
     *
     * @param hexMsgKey 16或24个字符的秘钥
     */
    private static String decryptCbcHex(String hexMsgKey, String data) {
        // Decrypts with tripleDesDecryptEcb; a 16-character key gains its first 8 characters to
        // reach 24.
        hexMsgKey = hexMsgKey.length() == 16 ? hexMsgKey + hexMsgKey.substring(0x00, 0x08) : hexMsgKey;
        hexMsgKey = hexMsgKey.substring(0x00, 0x18);
        byte[] staField = tripleDesDecryptEcb(HexUtil.toBytes(hexMsgKey), HexUtil.toBytes(data));
        return staField == null ? null : new String(HexUtil.toChars(staField));
    }

    /**
     * 3DES CBC解密
     */
    private static byte[] desDecryptCbc(byte[] key, byte[] source) {
        try {
            //生成密钥
            SecretKey deskey = new SecretKeySpec(key, "DESede");
            //解密
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // The first block-size bytes of source (8 for DESede) are read as the IV, the layout
            // desEncryptCbc writes; a source shorter than that, or bad padding, throws, is caught
            // and gives null.
            int ivLen = cipher.getBlockSize();
            cipher.init(Cipher.DECRYPT_MODE, deskey, new IvParameterSpec(source, 0, ivLen));
            return cipher.doFinal(source, ivLen, source.length - ivLen);
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 3DES ECB加密（PKCS5填充）
     */
    private static byte[] desEncryptEcbPkcs(byte[] key, byte[] source) {
        // PKCS5 padding accepts any input length; an 8-byte input comes back as 16 bytes because a
        // full padding block is added.
        try {
            //生成密钥
            SecretKey deskey = new SecretKeySpec(key, "DESede");
            //加密
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            return cipher.doFinal(source);
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



}
