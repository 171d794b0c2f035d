/*
 * Small string helpers for checking and extracting digits, for placing characters into a template,
 * and for rendering an amount held in hundredths with a decimal point.
 */
package com.rennetix.lib.verifone.util;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Read once at class load from the JVM default charset. The flag below is derived from it and
     * is also fixed at that point.
     */
    private static final String DEFAULT_CHARSET = Charset.defaultCharset().name();

    private static final boolean IS_JAPANESE_CHARSET =
            "SJIS".equalsIgnoreCase(DEFAULT_CHARSET) || "EUC_JP".equalsIgnoreCase(DEFAULT_CHARSET);

    /**
     * The pattern uses '*', so an empty string counts as numeric. A null argument makes the
     * matcher throw NullPointerException.
     */
    public static boolean isNumeric(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /**
     * Keeps only ASCII digits, so "12-34" becomes "1234". An all-digit string is returned
     * unchanged.
     */
    public static String extractDigits(String str) {
        StringBuilder sb = new StringBuilder();
        if (isNumeric(str)) {
            return str;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c <= '9' && c >= '0') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Each 'x' or 'X' slot takes the next target character, and other pattern characters are
     * copied as they are. Filling stops when either string runs out. When left is true it fills
     * from the start, otherwise from the end: "123" with "xx-xx" gives "12-3" for left and "1-23"
     * for right.
     */
    public static String applyPattern(String target, String pattern, boolean left) {
        StringBuilder sb = new StringBuilder();
        int targetIdx = 0;
        if (left) {
            int ptIdx = 0;
            while (ptIdx < pattern.length() && targetIdx < target.length()) {
                char ptr = pattern.charAt(ptIdx++);
                if (ptr == 'x' || ptr == 'X') {
                    sb.append(target.charAt(targetIdx++));
                } else {
                    sb.append(ptr);
                }
            }
        } else {
            int ptIdx = pattern.length() - 1;
            targetIdx = target.length() - 1;
            while (ptIdx >= 0 && targetIdx >= 0) {
                char ptr = pattern.charAt(ptIdx--);
                if (ptr == 'x' || ptr == 'X') {
                    sb.insert(0, target.charAt(targetIdx--));
                } else {
                    sb.insert(0, ptr);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Puts a point before the last two characters: "12345" gives "123.45", "5" gives "0.05" and ""
     * gives "0.00". The characters are not checked to be digits.
     */
    public static String formatAmount(String amount) {
        String formatted;
        if (amount.length() > 2) {
            formatted = amount.substring(0, amount.length() - 2) + ".";
            formatted += amount.substring(amount.length() - 2);
        } else if (amount.length() == 2) {
            formatted = "0." + amount;
        } else if (amount.length() == 1) {
            formatted = "0.0" + amount;
        } else {
            formatted = "0.00";
        }

        return formatted;
    }

}
