package com.eldevex.microatmsdk.data;

/** The merchant the server logged in. */
public class MerchantMasterData extends GeneralResponse {
    /**
     * Null when the reply leaves the key out.
     */
    public String merchantName;
    public String terminalId;
}
