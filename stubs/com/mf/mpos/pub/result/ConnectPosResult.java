/* Stand-in for the POS vendor's SDK (com.mf.mpos, not available): result of Controler.connectPos. */
package com.mf.mpos.pub.result;

public class ConnectPosResult {
    public boolean bConnected;
    public String errmsg;
}
