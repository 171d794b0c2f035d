/*
 * Stand-in for the PAX mPOS SDK's contactless transaction result (not served by any registry);
 * the layout is this stand-in's own.
 */
package com.pax.mposapi.model;

/**
 * outcome: APPROVED offline or ONLINE_REQUEST; cvmRequired 1 when the cardholder must be
 * verified; kernelType of the selected application.
 */
public class TransStartResult {
    public static final byte APPROVED = 1;
    public static final byte ONLINE_REQUEST = 2;

    public byte outcome;
    public byte cvmRequired;
    public byte kernelType;

    public byte[] toBytes() {
        return new byte[]{outcome, cvmRequired, kernelType};
    }

    public void fromBytes(byte[] message) {
        outcome = message[0];
        cvmRequired = message[1];
        kernelType = message[2];
    }
}
