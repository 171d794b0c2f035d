package com.brirara.apiservice.aidl.emv;

/**
 * An ApplicationParcel under the short setter names that EmvAidInfo's CREATOR calls, in wire
 * order: setAID, bO (dataC), aU (dataA), A, B (flagA, flagB), aV (dataB), C, D (flagC, flagD) and
 * aW (dataD).
 */
public class f extends ApplicationParcel {

    /**
     * Each setter only forwards to the matching ApplicationParcel setter. The short names are what
     * callers invoke, so renaming one breaks them.
     */
    public void bO(byte[] value) {
        setDataC(value);
    }

    public void aU(byte[] value) {
        setDataA(value);
    }

    /**
     * The byte setters A to D map in order to flagA to flagD.
     */
    public void A(byte value) {
        setFlagA(value);
    }

    public void B(byte value) {
        setFlagB(value);
    }

    public void aV(byte[] value) {
        setDataB(value);
    }

    public void C(byte value) {
        setFlagC(value);
    }

    public void D(byte value) {
        setFlagD(value);
    }

    public void aW(byte[] value) {
        setDataD(value);
    }
}
