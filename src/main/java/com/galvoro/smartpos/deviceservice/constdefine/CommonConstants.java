/*
 * Shared integer constants with no behavior of their own: one fixed value and seven mode numbers.
 */
package com.galvoro.smartpos.deviceservice.constdefine;

public class CommonConstants {

    public static final int MAGIC_VALUE = 13455445;

    /**
     * Each mode's value matches its name suffix, so MODE_3 equals 3.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
}
