/*
 * Plain holder pairing a ksn with a key string, set through the constructor or the setters.
 */
package com.zenrebex.pos.library.inter;

public class RequestDownloadFirmwareParam {
    public String key;
    public String ksn;

    /**
     * Takes ksn first and key second, the reverse of the field order.
     */
    public RequestDownloadFirmwareParam(String ksn, String key) {
        this.ksn = ksn;
        this.key = key;
    }

    public String getKsn() {
        return this.ksn;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
