/* Stand-in for the POS vendor's SDK (com.mf.mpos, not available): the card the reader read. */
package com.mf.mpos.pub.result;

public class ReadCardResult {
    /** 0 no card read, 1 magnetic stripe, 2 chip. */
    public int cardType;
    public String pan;
    public String track2;
    public String expData;
    /** The chip's EMV data (tag-length-value hex) for a chip card. */
    public String icData;
    public String ksn;
    public String errmsg;
    /** A chip read was asked for and the card has none: swipe it instead. */
    public boolean fallback;
}
