package com.eldevex.microatmsdk.data;

/** The terminal's keys (hex): the KEK, the main key encrypted under it, the DUKPT initial key and KSN. */
public class KeysResponseModel extends GeneralResponse {
    /**
     * All four are hex text; a key missing from the reply stays null.
     */
    public String kek;
    public String mainKey;
    public String dukptIpek;
    public String dukptKsn;
}
