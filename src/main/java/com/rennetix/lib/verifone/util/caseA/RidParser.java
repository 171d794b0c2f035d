package com.rennetix.lib.verifone.util.caseA;

import com.rennetix.lib.verifone.util.HexUtil;
import com.rennetix.lib.verifone.util.TlvList;

/**
 * Reads a CA public key (RID) record: RID 9F06, index 9F22, modulus DF02, hash DF03, exponent
 * DF04, expiry DF05 and the algorithm flags, as hex TLVs.
 */
public class RidParser {

    /**
     * The record's TLVs; a malformed record throws IllegalArgumentException.
     */
    public TlvList parse(String record) {
        return TlvList.parse(HexUtil.hexToBytes(record));
    }
}
