/*
 * Collects single-bit int flags, a mask clearing bits 8 to 10, and two system font paths.
 */
package com.rennetix.lib.verifone.basic;

public class FlagConstants {
    /**
     * Each flag has one bit set, for example 1 << 8 is 256.
     */
    public static int flagBit8 =  1 << 8;
    public static int flagBit9 =  1 << 9;
    public static int flagBit10 = 1 << 10;
    /** Mask that clears bits 8 to 10. */
    public static int flagMaskBits8To10 = ~((1 << 8) | (1 << 9) | (1 << 10));
    public static int flagBit12 = 1 << 12;
    public static int flagBit13 = 1 << 13;
    public static int flagBit14 = 1 << 14;
    public static int flagBit15 = 1 << 15;
    /**
     * 1 << 28 is 268435456; all bits stay below 31, so values remain positive.
     */
    public static int flagBit28 = 1 << 28;
    public static int flagBit29 = 1 << 29;

    public static final String fontPathMono = "/system/fonts/DroidSansMono.ttf";
    public static final String fontPathBold = "/system/fonts/DroidSans-Bold.ttf";
}
