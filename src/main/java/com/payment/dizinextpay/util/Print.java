/*
 * Logging helper whose method body is empty, so any string passed to P is discarded.
 */
package com.payment.dizinextpay.util;

public class Print {

    public static void P(String content) {
    }

}
