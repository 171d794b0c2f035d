/*
 * Serializable holder for one scanned device's name, address and signal strength string, read and
 * written through plain getters and setters.
 */
package com.zenrebex.pos.library.inter;

import java.io.Serializable;

public class AFDevice implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized objects readable after changes to the
     * class.
     */
    public static final long serialVersionUID = -8395384722813322207L;
    public String deviceName;
    public String address;
    /**
     * Stored as text; BleDevice always passes an empty string here.
     */
    public String mRssi;

    public AFDevice(){

    };

    public AFDevice(String deviceName, String address, String mRssi) {
        this.deviceName = deviceName;
        this.address = address;
        this.mRssi = mRssi;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getmRssi() {
        return mRssi;
    }

    public void setmRssi(String mRssi) {
        this.mRssi = mRssi;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
