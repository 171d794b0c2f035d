package com.rennetix.lib.dx8000.util.transaction;

/**
 * Six on/off capabilities of an AID entry, kept in the order ConfigTables gives them.
 */
public class CapabilityFlags {

    private final boolean[] flags;

    private CapabilityFlags(boolean[] flags) {
        this.flags = flags;
    }

    public static CapabilityFlags flags(boolean f1, boolean f2, boolean f3, boolean f4, boolean f5, boolean f6) {
        return new CapabilityFlags(new boolean[]{f1, f2, f3, f4, f5, f6});
    }
}
