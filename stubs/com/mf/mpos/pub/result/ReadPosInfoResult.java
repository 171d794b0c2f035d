/* Stand-in for the POS vendor's SDK (com.mf.mpos, not available): the terminal's identity. */
package com.mf.mpos.pub.result;

public class ReadPosInfoResult {
    public String sn;
    public String posVer;
}
