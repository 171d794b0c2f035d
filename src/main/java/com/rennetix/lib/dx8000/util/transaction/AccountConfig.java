package com.rennetix.lib.dx8000.util.transaction;

/**
 * Account settings; the int and byte forms of setCode, and the long and byte forms of setRate,
 * fill separate fields.
 */
public class AccountConfig {

    private int code;
    private byte codeByte;
    private long rate;
    private byte rateByte;
    private byte[] countryCode;
    private byte[] currencyCode;
    private byte[] prefix;
    private byte[] suffix;
    private byte[] extra;

    public void setCode(int code) {
        this.code = code;
    }

    public void setCode(byte codeByte) {
        this.codeByte = codeByte;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public void setRate(byte rateByte) {
        this.rateByte = rateByte;
    }

    public void setCountryCode(byte[] countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyCode(byte[] currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPrefix(byte[] prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(byte[] suffix) {
        this.suffix = suffix;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }
}
