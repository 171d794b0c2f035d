package com.rennetix.lib.verifone.util.caseA;

import com.rennetix.lib.verifone.util.ByteArrays;
import com.rennetix.lib.verifone.util.HexUtil;
import com.rennetix.lib.verifone.util.TlvList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One AID record for the EMV module: the operation and table (contact 1, contactless 2) it goes
 * to, and its values by EMV tag, sent as one hex TLV string. The keys are the tags; setting a key
 * again replaces its value in place.
 */
public class AidEntry {

    public static final String AID = "9F06";
    public static final String APP_SELECTION_INDICATOR = "DF01";
    public static final String APP_VERSION = "9F09";
    public static final String FLOOR_LIMIT = "9F1B";
    public static final String ADDITIONAL_TERMINAL_CAPABILITIES = "9F40";
    public static final String DEFAULT_DDOL = "DF14";
    public static final String TARGET_PERCENT = "DF17";
    public static final String MAX_TARGET_PERCENT = "DF16";
    public static final String RISK_MANAGEMENT_DATA = "9F1D";
    public static final String TAC_DEFAULT = "DF11";
    public static final String TAC_ONLINE = "DF12";
    public static final String TAC_DENIAL = "DF13";
    public static final String CTLS_FLOOR_LIMIT = "DF19";
    public static final String CTLS_TRANSACTION_LIMIT = "DF20";
    public static final String CTLS_CVM_LIMIT = "DF21";
    public static final String CTLS_OFFLINE_LIMIT = "9F7B";
    public static final String CTLS_ZERO_AMOUNT_LIMIT = "DF22";
    public static final String CTLS_LIMIT_NO_DEVICE_CVM = "DF23";
    public static final String CTLS_LIMIT_DEVICE_CVM = "DF24";
    public static final String CTLS_RISK_MANAGEMENT_DATA = "DF25";
    public static final String KERNEL_CONFIGURATION = "DF26";
    public static final String KERNEL_OPTIONS = "DF27";
    public static final String CONFIG_FLAG = "DF28";
    public static final String STATUS_CHECK_FLAG = "DF29";
    public static final String ACQUIRER_ID = "9F01";
    public static final String MERCHANT_ID = "9F16";
    public static final String COUNTRY_CODE = "9F1A";
    public static final String CURRENCY_CODE = "5F2A";
    public static final String TERMINAL_CAPABILITIES = "9F33";
    public static final String TERMINAL_TYPE = "9F35";
    public static final String TERMINAL_TRANSACTION_QUALIFIERS = "9F66";

    public int operation;
    public int aidType;
    private String comment;
    private final Map<String, String> values = new LinkedHashMap<>();

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * value is hex text.
     */
    public void setValue(String key, String value) {
        values.put(key, value);
    }

    /**
     * The values as TLVs in the order their keys were first set, as uppercase hex.
     */
    public String toTlv() {
        TlvList list = new TlvList();
        for (Map.Entry<String, String> value : values.entrySet()) {
            list.addElement(value.getKey(), HexUtil.hexToBytes(value.getValue()));
        }
        return ByteArrays.toHexString(list.toBytes());
    }
}
