/*
 * Declares twenty-four int constants, APN_RESULT_0 through APN_RESULT_23, each equal to its own
 * suffix; as interface fields they are implicitly public, static and final, so implementing or
 * importing classes can use them unqualified.
 */
package com.brirara.apiservice.aidl.system.telephony;

public interface ApnConstants {

    int APN_RESULT_0 = 0;
    int APN_RESULT_1 = 1;
    int APN_RESULT_2 = 2;
    int APN_RESULT_3 = 3;
    int APN_RESULT_4 = 4;
    int APN_RESULT_5 = 5;
    int APN_RESULT_6 = 6;
    int APN_RESULT_7 = 7;
    int APN_RESULT_8 = 8;
    int APN_RESULT_9 = 9;
    int APN_RESULT_10 = 10;
    int APN_RESULT_11 = 11;
    int APN_RESULT_12 = 12;
    int APN_RESULT_13 = 13;
    int APN_RESULT_14 = 14;
    int APN_RESULT_15 = 15;
    int APN_RESULT_16 = 16;
    int APN_RESULT_17 = 17;
    int APN_RESULT_18 = 18;
    int APN_RESULT_19 = 19;
    int APN_RESULT_20 = 20;
    int APN_RESULT_21 = 21;
    int APN_RESULT_22 = 22;
    int APN_RESULT_23 = 23;
}
