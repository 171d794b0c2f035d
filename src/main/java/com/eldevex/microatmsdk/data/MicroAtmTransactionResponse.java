package com.eldevex.microatmsdk.data;

/** The server's outcome of a withdrawal or balance enquiry. */
public class MicroAtmTransactionResponse extends GeneralResponse {
    /**
     * Numbers absent from the reply stay 0 and strings stay null.
     */
    public double transAmount;
    public double balanceAmount;
    public String rrn;
    public String transType;
    public String fpTransId;
    public String cardName;
    public String bankName;
    public String cardType;
    public String terminalId;
    public String responseCode;
    public long statusCode;
}
