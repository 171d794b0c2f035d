package com.rennetix.lib.dx8000.util.transaction;

/**
 * Per-AID transaction settings: capabilities, extra data and the three amount limits.
 */
public class AidConfig {

    private CapabilityFlags capabilityFlags;
    private byte[] data;
    private long limit;
    private long floor;
    private long ceiling;

    public void setCapabilityFlags(CapabilityFlags capabilityFlags) {
        this.capabilityFlags = capabilityFlags;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public void setFloor(long floor) {
        this.floor = floor;
    }

    public void setCeiling(long ceiling) {
        this.ceiling = ceiling;
    }
}
