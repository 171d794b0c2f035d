/* Stand-in for the POS vendor's SDK (com.mf.mpos, not available): what the reader is asked to read. */
package com.mf.mpos.pub.param;

public class ReadCardParam {
    /** Amount in paise, shown on the terminal. */
    public long amount;
    /** true: chip only; false: magnetic stripe. */
    public boolean chip = true;
    public int timeoutSeconds = 60;
}
