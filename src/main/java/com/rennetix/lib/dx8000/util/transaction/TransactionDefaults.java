/*
 * Publicly writable static strings with starting merchant, terminal and scheme identifiers; any
 * reassignment is seen by every later reader.
 */
package com.rennetix.lib.dx8000.util.transaction;

public class TransactionDefaults {
    public static String merchantName = "TEST MERCHANT";
    public static String bankCode = "CCB";
    public static String merchantId = "1234567890123456 #0001";
    public static String terminalId = "12345678";
    public static String serviceCode = "01";
    public static String cardScheme = "CUP";
}
