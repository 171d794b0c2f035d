package com.brirara.apiservice.aidl.emv;

/**
 * A KeyDataParcel under the short setter names the rennetix config tables call: bI, V, bJ, bK, bL
 * and bM fill payloadA, flag, payloadB, payloadC, payloadD and payloadE, the wire order.
 */
public class c extends KeyDataParcel {

    /**
     * Each setter only forwards to the named KeyDataParcel setter, with no check of its own.
     * Callers use these short names, so keep them as they are.
     */
    public void bI(byte[] value) {
        setPayloadA(value);
    }

    public void V(byte value) {
        setFlag(value);
    }

    public void bJ(byte[] value) {
        setPayloadB(value);
    }

    public void bK(byte[] value) {
        setPayloadC(value);
    }

    public void bL(byte[] value) {
        setPayloadD(value);
    }

    public void bM(byte[] value) {
        setPayloadE(value);
    }
}
