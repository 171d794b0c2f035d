/*
 * Hashing helpers built on MessageDigest. The private ones return lowercase hex text of an MD5 or
 * chosen digest, and the public digest2 returns the raw digest bytes. A missing algorithm or
 * charset makes them return null instead of throwing.
 */
package app.crypto.pinpad;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.util.MessageFormatter;

public final class HashUtil {

    private static String md5Hex(String src) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        byte[] bs = null;
        try {
            // The input is encoded as UTF-8 before hashing, and the 16-byte MD5 result gives 32
            // hex characters.
            bs = md5.digest(src.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder sb  = new StringBuilder(bs.length << 1);
        for (byte x:bs) {
            if((x & 0xff)<0x10){
                sb.append("0");
            }
            sb.append(Integer.toHexString(x & 0xFF));
        }
        return  sb.toString();
    }

    private static String digestHex(String str,String algorithm) {

        // Unlike md5Hex, this uses the platform default charset, so non-ASCII input can hash
        // differently on different platforms.
        byte[] btInput = str.getBytes();
        String bytes2 = "";
        MessageDigest mdInst;
        try {
            // A null or empty name falls back to SHA-256; an unknown name returns null.
            if(algorithm==null || algorithm.equals(""))
                algorithm = "SHA-256";

            mdInst = MessageDigest.getInstance(algorithm);

            mdInst.update(btInput);
            //digest
            byte[] md = mdInst.digest();

            //out put
            for (int i = 0; i < md.length; i++) {
                String n = Integer.toHexString(md[i] & 0xff);
                // A byte such as 0x05 gives "5" from toHexString, so a leading 0 is added first to
                // keep two digits per byte.
                if(n.length()==1)
                    bytes2 = MessageFormatter.concat(bytes2,"0");

                bytes2 = MessageFormatter.concat(bytes2,n);
            }
            return bytes2;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

    } // end digestHex()

    private static String bytesToHex(byte[] bytes2){

        String bytesHex_S = "";
        for (int i = 0; i < bytes2.length; i++) {
            String n = Integer.toHexString(bytes2[i] & 0xff);
            if(n.length()==1)
                bytesHex_S = MessageFormatter.concat(bytesHex_S,"0");

            bytesHex_S = MessageFormatter.concat(bytesHex_S,n);
        }
        return bytesHex_S;
    }
    public static byte[] digest2(byte[] foo, String algorithm) {
        MessageDigest md;
        try {
            // Only an empty name falls back to SHA-256; the name must not be null, since equals is
            // called on it.
            if(algorithm.equals(""))
                algorithm = "SHA-256";

            md = MessageDigest.getInstance(algorithm);
            md.update(foo);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    } // end digest2()
}
