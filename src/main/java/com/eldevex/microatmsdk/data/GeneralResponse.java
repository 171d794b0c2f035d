package com.eldevex.microatmsdk.data;

/** The merchant server's plain reply: status true/false and a message. */
public class GeneralResponse {
    /**
     * false makes PosActivity.post throw with message.
     */
    public boolean status;
    public String message;
}
