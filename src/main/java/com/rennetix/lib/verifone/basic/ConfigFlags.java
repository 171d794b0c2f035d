/*
 * Holds constants: two timeouts of 200 milliseconds and six boolean switches, all set to true.
 */
package com.rennetix.lib.verifone.basic;

public class ConfigFlags {
    /** Timeout in milliseconds. */
    public static final long timeoutMillis1 = 200;

    /** Timeout in milliseconds. */
    public static final long timeoutMillis2 = 200;

    /**
     * Being static final primitives, these values are inlined into callers at compile time, so
     * callers need recompiling after a change.
     */
    public static final boolean featureEnabled1 = true;

    public static final boolean featureEnabled2 = true;

    public static final boolean featureEnabled3 = true;

    public static final boolean featureEnabled4 = true;

    public static final boolean featureEnabled5 = true;

    public static final boolean featureEnabled6 = true;
}
