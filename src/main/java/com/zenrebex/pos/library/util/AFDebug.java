package com.zenrebex.pos.library.util;

/**
 * Switches the SDK's log output (HexUtil's log methods) on or off; off by default.
 */
public class AFDebug {
    /**
     * Static and mutable, so one assignment switches logging for the whole process.
     */
    public static boolean isDebug = false;
}
