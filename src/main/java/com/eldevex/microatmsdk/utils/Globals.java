/*
 * Holds process-wide static state that the SDK's classes read and overwrite: dongle connection
 * details, card-reading parameters, device identifiers, key material and the most recent server
 * response models. The fields are plain statics with no volatile marker or locking, so each one
 * holds whatever was written last from any thread. HttpRequest writes lastErrMsg whenever a
 * request fails or returns a status other than 200.
 */
package com.eldevex.microatmsdk.utils;

import com.eldevex.microatmsdk.data.CardDetails;
import com.eldevex.microatmsdk.data.EmvAidParamsRespModel;
import com.eldevex.microatmsdk.data.GeneralResponse;
import com.eldevex.microatmsdk.data.GetFwVersionsResModel;
import com.eldevex.microatmsdk.data.GetKekResponseModel;
import com.eldevex.microatmsdk.data.KeysResponseModel;
import com.eldevex.microatmsdk.data.MerchantMasterData;
import com.eldevex.microatmsdk.data.MerchantPermissionData;
import com.eldevex.microatmsdk.data.MicroAtmTransactionResponse;
import com.eldevex.microatmsdk.data.PosTxnResponse;
import com.eldevex.microatmsdk.data.TransactionInfoHistory;
import com.eldevex.microatmsdk.data.TxnLimitsRespModel;
import com.mf.mpos.pub.param.ReadCardParam;

import java.util.ArrayList;

public class Globals {

    public static boolean dc_bConnected; // Whether the Dongle is connected
    public static int dc_audioBpsBase; // Baud rate of the audio jack

    public static ReadCardParam readcardParam; // Parameters to read card
    public static int iterateCnt; // Iteration count
    public static String posSerialNum; // POS serial number
    public static String dc_errmsg;
    public static String oldPinKsn;
    public static String mposAuthKey;
    public static String s;
    public static String fwVersion;
    //for saving dukpt and master keys
    public static KeysResponseModel keysResponseModel;
    public static KeysResponseModel keyResponseModel;
    public static MerchantPermissionData merchantPermissionData;
    public static MicroAtmTransactionResponse microAtmResponse;
    public static ArrayList<TransactionInfoHistory> microAtmHistory;
    public static TxnLimitsRespModel txnLimitsRespModel;
    public static MerchantMasterData merchantMasterData;
    /**
     * Set by HttpRequest to a localized message on a non-200 status or an exception; a later
     * successful request does not clear it, so read it only right after a call that returned null
     * or threw.
     */
    public static String lastErrMsg;
    public static String deviceSerialNumber;
    public static String firmware;
    public static String deviceMac;
    public static String strData;
    public static PosTxnResponse posTxnResponse;
    public static CardDetails cardDetails;
    public static EmvAidParamsRespModel emvAidParamsRespModel;
    public static GetKekResponseModel getKekResponseModel;
    public static GeneralResponse generalResponse;
    public static GetFwVersionsResModel getFwVersionsResModel;
    public static int grantCount;
    public static int dgrantCount;
}
