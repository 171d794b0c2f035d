package com.rennetix.lib.verifone.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The current local time in the given SimpleDateFormat pattern, e.g. "yyyyMMddHHmmss".
     */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
