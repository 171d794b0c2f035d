/*
 * Stand-in for the PAX mPOS SDK's TlvCodec (not served by any registry): the TLV modes and the
 * TLV data a reader returns.
 */
package com.pax.mposapi;

public class TlvCodec {

    public enum TlvMode {CLEAR, SENSITIVE_CIPHER_DUKPTDES, SENSITIVE_CIPHER_MSKEY}

    /**
     * A value read from the reader; ksn and mask are set for the ciphered modes only.
     */
    public static class TlvData {
        public final TlvMode mode;
        public final byte[] data;
        public final byte[] ksn;
        public final byte[] mask;

        public TlvData(TlvMode mode, byte[] data, byte[] ksn, byte[] mask) {
            this.mode = mode;
            this.data = data;
            this.ksn = ksn;
            this.mask = mask;
        }
    }
}
