/*
 * Holds two string lists, host and chip, behind plain accessors, and toString prints both for
 * logging. Lists are stored and returned as given, without checks.
 */
package com.gardazo.xpos.bean;

import java.util.List;

/**
 * Description: SessionBean
 */

public class SessionBean {

    private List<String> host;
    private List<String> chip;

    @Override
    public String toString() {
        return "Sessionbean{" +
                "host=" + host +
                ", chip=" + chip +
                '}';
    }

    public List<String> getHost() {
        return host;
    }

    public void setHost(List<String> host) {
        this.host = host;
    }

    public List<String> getChip() {
        return chip;
    }

    public void setChip(List<String> chip) {
        this.chip = chip;
    }
}
