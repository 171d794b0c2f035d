package com.rennetix.lib.dx8000.util.transaction;

/**
 * Terminal settings. Each overload of a setter fills its own field (the int, long and byte forms
 * are separate values), so ConfigTables' calls with different argument types do not overwrite
 * each other.
 */
public class TerminalConfig {

    private int level;
    private long levelValue;
    private byte levelByte;
    private int rank;
    private long rankValue;
    private byte rankByte;
    private boolean active;
    private boolean limited;
    private long limit;
    private long bound;
    private byte boundByte;
    private byte tag;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel(long levelValue) {
        this.levelValue = levelValue;
    }

    public void setLevel(byte levelByte) {
        this.levelByte = levelByte;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRank(long rankValue) {
        this.rankValue = rankValue;
    }

    public void setRank(byte rankByte) {
        this.rankByte = rankByte;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLimit(boolean limited) {
        this.limited = limited;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public void setBound(long bound) {
        this.bound = bound;
    }

    public void setBound(byte boundByte) {
        this.boundByte = boundByte;
    }

    public void setTag(byte tag) {
        this.tag = tag;
    }
}
