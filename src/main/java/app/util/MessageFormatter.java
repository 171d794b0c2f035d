/*
 * Small static helpers for building and writing debug log text. newBuilder seeds a StringBuilder,
 * and logBytes appends the hex form of a byte array to the caller's builder and logs it under a
 * tag. The map helpers log a message and return a new empty HashMap.
 */
package app.util;

import app.crypto.pinpad.HexUtil;

import java.util.HashMap;

public class MessageFormatter {
    private static String packageName = "com.zenrebex.pos.library";
    private static String appPackage = "com.zenrebex.pos.library";
    private static boolean debugEnabled = false;
    private static String buildType = "release";
    private static int versionCode = 1;
    private static String versionName = "1.0";
    private static String buildTime = "202111151603";
    private static String suffix = "";

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static String concat(String base, String value) {
        return base + value;
    }

    /**
     * Modifies the caller's prefix builder in place, so reusing it afterwards keeps the appended
     * hex.
     */
    public static void logBytes(byte[] data, StringBuilder prefix, String tag) {
        HexUtil.logDebug(tag, prefix.append(HexUtil.toHex(data)).toString());
    }

    public static HashMap logAndCreateMap(String tag, String message) {
        HexUtil.logDebug(tag, message);
        return new HashMap();
    }

    /**
     * Same as concat; logNewMap likewise only forwards to logAndCreateMap.
     */
    public static String concatStrings(String base, String value) {
        return concat(base, value);
    }

    public static HashMap logNewMap(String tag, String message) {
        return logAndCreateMap(tag, message);
    }
}
