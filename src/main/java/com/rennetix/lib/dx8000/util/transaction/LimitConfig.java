package com.rennetix.lib.dx8000.util.transaction;

/**
 * Amount-limit settings; setFlagged(boolean) and setFlagged(long) fill separate fields.
 */
public class LimitConfig {

    private boolean enabled;
    private boolean flagged;
    private long flaggedValue;
    private byte[] data;
    private long delay;
    private long limit;
    private long bound;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setFlagged(long flaggedValue) {
        this.flaggedValue = flaggedValue;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public void setBound(long bound) {
        this.bound = bound;
    }
}
