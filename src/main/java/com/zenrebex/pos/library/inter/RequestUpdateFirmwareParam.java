/*
 * Plain holder pairing a ksn with a current firmware version string; both fields are public and
 * also have getters and setters.
 */
package com.zenrebex.pos.library.inter;

public class RequestUpdateFirmwareParam {
    public String currentFirmwareVersion;
    public String ksn;

    /**
     * Takes ksn first and the firmware version second, and stores both as given with no check for
     * null or empty.
     */
    public RequestUpdateFirmwareParam(String ksn, String currentFirmwareVersion) {
        this.ksn = ksn;
        this.currentFirmwareVersion = currentFirmwareVersion;
    }

    public String getKsn() {
        return this.ksn;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public String getCurrentFirmwareVersion() {
        return this.currentFirmwareVersion;
    }

    public void setCurrentFirmwareVersion(String currentFirmwareVersion) {
        this.currentFirmwareVersion = currentFirmwareVersion;
    }
}
