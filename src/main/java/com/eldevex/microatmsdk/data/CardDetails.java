package com.eldevex.microatmsdk.data;

/** The card read by the terminal and the PIN block entered for it. */
public class CardDetails {
    public String pan;
    public String track2;
    public String expiry;
    public String iccData;
    public String ksn;
    /** "CHIP" or "MAGSTRIPE". */
    public String cardType;
    /**
     * Set by InputPinActivity; null until PIN entry.
     */
    public String pinBlock;
}
