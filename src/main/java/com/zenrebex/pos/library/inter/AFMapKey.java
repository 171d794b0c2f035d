/*
 * Holds the string keys for the Map<String, String> results that callbacks such as
 * onReturnCardInfo and onReturnDeviceInfo receive. Nothing in this class checks or uses them. Code
 * that fills a map and code that reads it must use the same case-sensitive values. Changing a
 * value therefore changes the key on both sides at once.
 */
package com.zenrebex.pos.library.inter;

public class AFMapKey {

    public static final String AF_RETURN_MAP_KEY_IC_CARD_FLAG = "ICCARDFLAG";

    public static final String AF_RETURN_MAP_KEY_TRACK1 = "TRACK1";

    public static final String AF_RETURN_MAP_KEY_TRACK2 = "TRACK2";

    public static final String AF_RETURN_MAP_KEY_TRACK3 = "TRACK3";

    public static final String AF_RETURN_MAP_KEY_CARDNUMBER = "CARDNUMBER";

    public static final String AF_RETURN_MAP_KEY_PINBLOCK = "PINBLOCK";

    public static final String AF_RETURN_MAP_KEY_KSN = "KSN";

    public static final String AF_RETURN_MAP_KEY_TERMINALSN = "TERMINALSN";

    public static final String AF_RETURN_MAP_KEY_TRACK1LENGTH = "TRACK1LENGTH";

    public static final String AF_RETURN_MAP_KEY_TRACK2LENGTH = "TRACK2LENGTH";

    public static final String AF_RETURN_MAP_KEY_TRACK3LENGTH = "TRACK3LENGTH";

    public static final String AF_RETURN_MAP_KEY_MPOS = "MPOS";

    public static final String AF_RETURN_MAP_KEY_NEEDPIN = "NEEDPIN";

    public static final String AF_RETURN_MAP_KEY_EXPIRED = "EXPIRED";

    public static final String AF_RETURN_MAP_KEY_ENCTRACK = "ENCTRACK";

    public static final String AF_RETURN_MAP_KEY_INIT = "INIT";

    public static final String AF_RETURN_MAP_KEY_ICDATA = "ICDATA";

    public static final String AF_RETURN_MAP_KEY_RANDOM = "RANDOM";

    public static final String AF_RETURN_MAP_KEY_CRDSQN = "CRDSQN";

    public static final String AF_RETURN_MAP_KEY_PUBLIC_KEY = "PUBLIC_KEY";

    public static final String AF_RETURN_MAP_KEY_FIRMWARE_VERSION = "FIRMWARE_VERSION";

    /**
     * These three values do not follow their constant names ("VERSION", "isNewVer", "KEY"), so a
     * map holds the literal string, not anything derived from the name.
     */
    public static final String AF_RETURN_MAP_KEY_UPDATE_FIRMWARE_VERSION_INFO = "VERSION";
    public static final String AF_RETURN_MAP_KEY_UPDATE_FIRMWARE_IS_NEW = "isNewVer";
    public static final String AF_RETURN_MAP_KEY_UPDATE_FIRMWARE_KEY = "KEY";
}
