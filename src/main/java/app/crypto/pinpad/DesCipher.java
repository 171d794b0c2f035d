/*
 * Private static helpers for single DES encryption and decryption, in ECB mode without padding and
 * CBC mode with PKCS5 padding, plus conversions between byte arrays, hex text and colon-separated
 * hex. Each cipher helper builds a key spec and a fresh Cipher; when anything fails it prints the
 * stack trace and returns null, so callers must check for null. The hex helpers form two pairs:
 * bytesToHex and hexToBytes use ordinary hex digits, while stringToHex and hexToString go through
 * the HEXDIGITS table and only reverse each other.
 */
package app.crypto.pinpad;

import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.MessageFormatter;

public final class DesCipher {
    private static String algorithm = "DES";

    private static byte[] hexToBytes(String strHex)
    {
        // An empty string returns null, and for odd lengths the last character is ignored. Each
        // pair is parsed as two hex digits, so "1F" gives (1 << 4) + 15 = 31.
        if (strHex.length() <= 0) {
            return null;
        }
        byte[] bt = new byte[strHex.length() / 2];
        for (int i = 0; i < strHex.length() / 2; i++) {
            int m = i * 2 + 1;
            int n = m + 1;
            int i1 = Integer.parseInt(strHex.substring(i * 2, m), 16);
            int i2 = Integer.parseInt(strHex.substring(m, n), 16);
            bt[i] = (byte)((i1 << 4) + i2);
        }
        return bt;
    }

    private static String bytesToHex(byte[] btArray)
    {
        StringBuffer strHex = new StringBuffer();
        int iLen = btArray.length;
        for (int i = 0; i < iLen; i++)
        {
            int intTmp = btArray[i];
            // Adding 256 maps a negative byte into 0..255, so -1 becomes 255 and is written as
            // "FF"; values below 16 get a leading zero so every byte yields two characters.
            while (intTmp < 0) {
                intTmp += 256;
            }
            if (intTmp < 16) {
                strHex.append("0");
            }
            strHex.append(Integer.toString(intTmp, 16));
        }

        return strHex.toString().toUpperCase();
    }

    private static byte[] encryptEcb(byte[] key, byte[] data)
    {
        try
        {
            SecretKey secretKey = new SecretKeySpec(key, algorithm);
            // Without padding the data length must be a multiple of 8 bytes, otherwise doFinal
            // throws and the method returns null. Mode 1 is Cipher.ENCRYPT_MODE.
            Cipher cipher = Cipher.getInstance("DES/ECB/NOPadding");
            cipher.init(1, secretKey);

            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static byte[] encryptCbc(byte[] key, byte[] IV, byte[] data)
    {
        try
        {
            SecretKey secretKey = new SecretKeySpec(key, algorithm);
            // PKCS5 padding always adds 1 to 8 bytes, so 5 input bytes encrypt to 8 and 8 input
            // bytes to 16; the IV must be 8 bytes.
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV);

            cipher.init(1, secretKey, ivParameterSpec);

            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static byte[] decryptEcb(byte[] key, byte[] data)
    {
        try
        {
            SecretKey secretKey = new SecretKeySpec(key, algorithm);
            Cipher cipher = Cipher.getInstance("DES/ECB/NOPadding");
            // Mode 2 is Cipher.DECRYPT_MODE, and the input must again be a whole number of 8-byte
            // blocks.
            cipher.init(2, secretKey);

            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static byte[] decryptCbc(byte[] key, byte[] IV, byte[] data)
    {
        try
        {
            SecretKey secretKey = new SecretKeySpec(key, algorithm);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV);
            cipher.init(2, secretKey, ivParameterSpec);

            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String HEXDIGITS = "ABCDEF0123456789";

    private static String stringToHex(String s)
    {
        byte[] btArray = s.getBytes();
        StringBuilder sb = new StringBuilder(btArray.length << 1);

        for (int i = 0; i < btArray.length; i++) {
            // The high nibble and then the low nibble index into HEXDIGITS, so a nibble maps
            // through the table rather than to the usual digit; for example, nibble 0 becomes 'A'.
            sb.append(HEXDIGITS.charAt((btArray[i] & 0xF0) >> 4));
            sb.append(HEXDIGITS.charAt(btArray[i] & 0xF));
        }

        return sb.toString();
    }

    private static String bytesToColonHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {

            String hex = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values get a leading zero, and a colon goes between bytes but not after
            // the last one, so {0x0A, 0xFF} gives "0A:FF".
            if(hex.length()==1) {
                result+="0";
                result+=hex;
            }else{
                result= MessageFormatter.concat(result,hex);
            }
            if(i<bytes.length-1){
                result= MessageFormatter.concat(result,":");
            }
        }

        return result.toUpperCase();
    }

    private static String hexToString(String s)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);

        // Characters are read in pairs and looked up with HEXDIGITS.indexOf, so the input must
        // have even length and use the same table as stringToHex. The bytes are turned back into
        // text with the platform default charset, the same charset stringToHex used to encode
        // them.
        for (int i = 0; i < s.length(); i += 2) {
            baos.write(
                    (HEXDIGITS.indexOf(s.charAt(i)) << 4 |
                            HEXDIGITS.indexOf(s.charAt(i + 1))));
        }

        return new String(baos.toByteArray());
    }
}
