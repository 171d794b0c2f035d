/*
 * Sends EMV commands to a connected device and turns the replies into Java values. Each public
 * method packs its arguments into a byte body and makes one CommChannel.exchange call with a fixed
 * ClssCommand. It then reads the reply from a single static 10240-byte buffer that every method
 * shares. Depending on the method, a non-zero reply code is thrown as ClssException, returned raw
 * (alone, in an int array or as a boolean), or turned into a null result. One lazily created
 * instance holds the channel and the CommConfig settings, listener callbacks are handed to the
 * channel, and getErrorMessage turns the negative codes back into text.
 */
package com.pax.mposapi;

import android.content.Context;

import com.pax.mposapi.comm.CommChannel;
import com.pax.mposapi.comm.CommResult;
import com.pax.mposapi.comm.Protocol.ClssCommand;
import com.pax.mposapi.model.AppItem;
import com.pax.mposapi.model.Capk;
import com.pax.mposapi.model.IccTag;
import com.pax.mposapi.model.KeyInfo;
import com.pax.mposapi.model.LabelItem;
import com.pax.mposapi.model.LogItem;
import com.pax.mposapi.model.MckParam;
import com.pax.mposapi.model.StatusRecord;
import com.pax.mposapi.model.TerminalParams;
import com.pax.mposapi.model.TransData;
import com.pax.mposapi.util.ByteUtils;
import com.pax.mposapi.util.Logger;

import java.io.IOException;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public class EmvManager {
    private final static String TAG = "EmvManager";

    //<editor-fold desc="constant">
    public static final int EMV_ONLINE_APPROVE = 0;
    public static final int EMV_ONLINE_DENIAL = 3;
    public static final int EMV_ONLINE_ABORT = 4;

    // ERR_INVALID_PARAM and ERR_PARAM share the value -30, so either name matches the "param
    // error" case in getErrorMessage; setAmounts throws with ERR_PARAM when an amount is too long.
    public static final int ERR_INVALID_PARAM = -30;
    public static final int ERR_PARAM = -30;
    public static final int OPTION_ON = 1;
    public static final int OPTION_OFF = 0;
    public static final int RESULT_SUCCESS = 0;
    public static final int OPTION_ENABLED = 1;

    public static final int ERR_NONE = 0;
    public static final int ERR_ICC_RESET = -1;
    public static final int ERR_ICC_CMD = -2;
    public static final int ERR_ICC_BLOCKED = -3;
    public static final int ERR_ICC_RESPONSE_CODE = -4;
    public static final int ERR_APP_BLOCKED = -5;
    public static final int ERR_NO_APP = -6;
    public static final int ERR_USER_CANCEL = -7;
    public static final int ERR_TIMEOUT = -8;
    public static final int ERR_CARD_DATA = -9;
    public static final int ERR_NOT_ACCEPTED = -10;
    public static final int ERR_TRANS_DENIED = -11;
    public static final int ERR_KEY_EXPIRED = -12;
    public static final int ERR_NO_PINPAD = -13;
    public static final int ERR_NO_PIN = -14;
    public static final int ERR_CAPK_CHECKSUM = -15;
    public static final int ERR_DATA_NOT_FOUND = -16;
    public static final int ERR_NO_SPECIFIED_DATA = -17;
    public static final int ERR_DATA_OVERFLOW = -18;
    public static final int ERR_NO_TRANS_LOG_ENTRY = -19;
    public static final int ERR_NO_RECORD = -20;
    public static final int ERR_NO_LOG_ITEM = -21;
    public static final int ERR_ICC_RESPONSE_6985 = -22;
    public static final int ERR_USE_CONTACT_INTERFACE = -23;
    public static final int ERR_EMV_FILE = -24;
    public static final int ERR_CLSS_TERMINATED = -25;
    public static final int ERR_CLSS_FAILED = -26;
    public static final int ERR_CLSS_DECLINED = -27;
    // These two reuse -10 and -11 from ERR_NOT_ACCEPTED and ERR_TRANS_DENIED, so a code of -10 or
    // -11 cannot tell the contact and contactless meanings apart, and getErrorMessage gives one
    // message for each value.
    public static final int ERR_CLSS_NOT_ACCEPTED = -10;
    public static final int ERR_CLSS_DENIED = -11;
    public static final int ERR_WAVE2_OVERSEA = -31;
    public static final int ERR_WAVE2_DDA_FORMAT = -32;
    public static final int ERR_WAVE2_US_CARD = -33;
    public static final int ERR_WAVE3_INS_CARD = -34;
    public static final int ERR_NEED_RESELECT_APP = -35;
    public static final int ERR_CARD_EXPIRED = -36;
    public static final int ERR_NO_APP_AND_PPSE = -37;
    public static final int ERR_USE_VSDC = -38;
    public static final int ERR_CVM_DECLINE_AE = -39;
    public static final int ERR_GPO_6986 = -40;

    // SELECT_FIRST/SELECT_OPTION_1 and SELECT_SECOND/SELECT_OPTION_2 are equal pairs, so
    // comparisons against either name give the same result.
    public static final int SELECT_FIRST = 0x01;
    public static final int SELECT_SECOND = 0x02;
    public static final int SELECT_OPTION_1 = 0x01;
    public static final int SELECT_OPTION_2 = 0x02;

    // CHECK_NONE and CHECK_PASS are both 0, so a zero result matches both names.
    public static final int CHECK_NONE = 0;
    public static final int CHECK_INVALID = -1;
    public static final int CHECK_PASS = 0;
    public static final int CHECK_FAIL = 1;

    public static final int STATUS_NONE = 0;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public static final int FLAG_1 = 0x0001;
    public static final int FLAG_2 = 0x0002;
    public static final int FLAG_4 = 0x0004;
    public static final int FLAG_8 = 0x0008;
    public static final int FLAG_16 = 0x0010;
    public static final int FLAG_32 = 0x0020;
    public static final int FLAG_64 = 0x0040;
    public static final int FLAG_128 = 0x0080;
    // 0x0090 is FLAG_16 | FLAG_128 combined into one mask.
    public static final int FLAG_MASK_144 = 0x0090;

    public static final int MODE_1 = 0x01;
    public static final int MODE_2 = 0x02;
    public static final int MODE_4 = 0x04;

    public static final int KEY_TYPE_NONE = 0;
    public static final int KEY_TYPE_ONE = 1;
    public static final int KEY_TYPE_TWO = 2;

    public static final int LEVEL_1 = 0x01;
    public static final int LEVEL_2 = 0x02;
    public static final int LEVEL_3 = 0x03;
    //</editor-fold>

    private final CommChannel commChannel;
    private final CommConfig settings;
    private static EmvManager instance;
    // Every exchange in this class writes its reply here, and the buffer is static, so a reply
    // must be decoded or copied out before the next exchange overwrites it; each method does so
    // before it returns.
    private static final byte[] receiveBuffer = new byte[10240];

    // Created on first call only; later calls return that same instance whatever context they
    // pass, so the channel and settings always come from the first context.
    public static EmvManager getInstance(Context context) {
        if (instance == null) {
            instance = new EmvManager(context);
        }
        return instance;
    }

    // Both collaborators are fetched through their own getInstance methods, so this manager shares
    // the channel and configuration objects with any other code that asks for them with a context.
    private EmvManager(Context context) {
        this.commChannel = CommChannel.getInstance(context);
        this.settings = CommConfig.getInstance(context);
    }

    // The listener is not kept in this class; it is passed straight to the channel, which holds
    // it.
    public void setListener(EmvListener listener) {
        commChannel.setEmvListener(listener);
    }

    // Every callback declares the same IOException, ClssDataException and ClssFlowException set
    // that the exchange methods here declare, so a callback can raise those exceptions without
    // wrapping them; the int-returning callbacks hand a value back rather than only being
    // notified.
    public interface EmvListener {
        int onMessage(String[] msg) throws IOException, ClssDataException, ClssFlowException;
        int onStatusChange(int flag, int type, int multiAppNum, int multiAppMode) throws IOException, ClssDataException, ClssFlowException;
        void onPinEntry() throws IOException, ClssDataException, ClssFlowException;
        int getPinTryCount() throws IOException, ClssDataException, ClssFlowException;
        void onCardholderVerify() throws IOException, ClssDataException, ClssFlowException;
        int onAppList(int multiAppFlag, int type, AppItem[] apps) throws IOException, ClssDataException, ClssFlowException;
        int onLogList(int type, int index, LogItem[] logList) throws IOException, ClssDataException, ClssFlowException;
        int onTlvData(short emvTagMask, int tlvDataLen, byte[] tlvData) throws IOException, ClssDataException, ClssFlowException;
        int getOnlineResult() throws IOException, ClssDataException, ClssFlowException;
        int onCardData(byte[] ksn, byte[] track1, byte[] track2, byte[] track3) throws IOException, ClssDataException, ClssFlowException;
        int getTransResult() throws IOException, ClssDataException, ClssFlowException;
    }

    // Sends an empty body; on code 0 the TerminalParams is filled by decoding the shared buffer
    // from offset 0, otherwise the code is thrown before any decoding.
    public TerminalParams getEmvParam() throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        TerminalParams params = new TerminalParams();
        commChannel.exchange(ClssCommand.EMV_GET_PARAM, new byte[0], commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
        params.fromBytes(receiveBuffer);
        return params;
    }


    public void setEmvParam(TerminalParams params) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = params.toBytes();
        commChannel.exchange(ClssCommand.EMV_SET_PARAM, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Request body is 4 bytes: the tag truncated to 16 bits in bytes 0-1, a mode byte (0 clear, 1
    // DUKPT cipher, 2 master/session key cipher) in byte 2, and destLen in byte 3. The reply code,
    // not the mode asked for, picks how the reply is parsed, so the returned TlvData's mode
    // reflects what the device sent.
    public TlvCodec.TlvData getTlvData(int emvTag, TlvCodec.TlvMode mode, byte destLen) throws IOException, ClssDataException, ClssFlowException, ClssException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[4];
        ByteUtils.writeShort((short) emvTag, body, 0);
        // A null or unlisted mode leaves byte 2 at its array default of 0, which requests clear
        // data.
        if (mode == TlvCodec.TlvMode.CLEAR) body[2] = 0;
        else if (mode == TlvCodec.TlvMode.SENSITIVE_CIPHER_DUKPTDES) body[2] = 1;
        else if (mode == TlvCodec.TlvMode.SENSITIVE_CIPHER_MSKEY) body[2] = 2;
        body[3] = destLen;
        int size = commChannel.exchange(ClssCommand.EMV_GET_TLV_DATA, body, commResult, receiveBuffer);
        // On code 0 the reply is the plain TLV bytes, copied out for exactly the length the
        // exchange returned; KSN and mask are null.
        if (commResult.code == 0) {// clear
            byte[] tlvData = new byte[(int) size];
            System.arraycopy(receiveBuffer, 0, tlvData, 0, tlvData.length);
            return new TlvCodec.TlvData(TlvCodec.TlvMode.CLEAR, tlvData, null, null);
        }
        else if (commResult.code == -1114112) { // cipher by DUKPTDES
            if (receiveBuffer.length < 13) {
                throw new ClssDataException(-4);
            }

            int offset = 0;

            byte[] ksn = new byte[10];
            System.arraycopy(receiveBuffer, offset, ksn, 0, ksn.length);
            offset += 10;

            int tlvDataLen = (int) ByteUtils.readShort(receiveBuffer, offset);
            // A negative length, or one that would not leave room for the data and the trailing
            // mask length byte inside the buffer, is rejected with ClssDataException(-4) rather
            // than letting arraycopy fail.
            if (tlvDataLen < 0 || tlvDataLen > receiveBuffer.length - offset - 3) {
                throw new ClssDataException(-4);
            }
            offset += 2;

            byte[] tlvData = new byte[tlvDataLen];
            System.arraycopy(receiveBuffer, offset, tlvData, 0, tlvData.length);
            offset += tlvData.length;

            // The mask length is read as a signed byte, so a stored value above 127 comes out
            // negative and is rejected by the check below.
            int maskLen = receiveBuffer[offset];
            if (maskLen < 0 || maskLen > receiveBuffer.length - offset - 1) {
                throw new ClssDataException(-4);
            }
            offset += 1;

            byte[] mask = new byte[maskLen];
            System.arraycopy(receiveBuffer, offset, mask, 0, mask.length);

            return new TlvCodec.TlvData(TlvCodec.TlvMode.SENSITIVE_CIPHER_DUKPTDES, tlvData, ksn, mask);
        }
        else if (commResult.code == -1114113) { // cipher by MSKEY
            if (receiveBuffer.length < 3) {
                throw new ClssDataException(-4);
            }

            int offset = 0;

            int tlvDataLen = (int) ByteUtils.readShort(receiveBuffer, offset);
            if (tlvDataLen < 0 || tlvDataLen > receiveBuffer.length - offset - 3) {
                throw new ClssDataException(-4);
            }
            offset += 2;

            byte[] tlvData = new byte[tlvDataLen];
            System.arraycopy(receiveBuffer, offset, tlvData, 0, tlvData.length);
            offset += tlvData.length;

            int maskLen = receiveBuffer[offset];
            if (maskLen < 0 || maskLen > receiveBuffer.length - offset - 1) {
                throw new ClssDataException(-4);
            }
            offset += 1;

            byte[] mask = new byte[maskLen];
            System.arraycopy(receiveBuffer, offset, mask, 0, mask.length);

            return new TlvCodec.TlvData(TlvCodec.TlvMode.SENSITIVE_CIPHER_MSKEY, tlvData, null, mask);
        }
        else {
            if (ClssFlowException.isFlowError(commResult.code))
                throw new ClssFlowException(commResult.code);
            throw new ClssException(commResult.code);
        }
    }

    // Request body is the tag truncated to 16 bits, a 4-byte value length, then the value.
    // Example: a 3-byte value gives a 9-byte body with the value at offsets 6-8. A null tlvData
    // throws NullPointerException before anything is sent.
    public void setTlvData(int emvTag, byte[] tlvData) throws ClssException, IOException,
            ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        final int offset = 0;
        byte[] body = new byte[offset + tlvData.length + 4 + 2];
        ByteUtils.writeShort((short) emvTag, body, offset);
        ByteUtils.writeInt(tlvData.length, body, offset + 2);
        System.arraycopy(tlvData, 0, body, offset + 6, tlvData.length);
        commChannel.exchange(ClssCommand.EMV_SET_TLV_DATA, body, commResult,
                receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Unlike the setters, a non-zero reply code gives null here instead of an exception. On
    // success the reply is a 4-byte length followed by that many bytes; a length outside
    // 0..(buffer size - 4) raises ClssDataException(-4).
    public byte[] getScriptResult() throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_GET_SCRIPT_RESULT, new byte[0], commResult, receiveBuffer);
        if (commResult.code == 0) {
            int scriptResultLen = ByteUtils.readInt(receiveBuffer, 0);
            if (scriptResultLen < 0 || scriptResultLen > receiveBuffer.length - 4) {
                throw new ClssDataException(-4);
            }
            byte[] scriptResult = new byte[scriptResultLen];
            System.arraycopy(receiveBuffer, 4, scriptResult, 0, scriptResultLen);
            return scriptResult;
        }
        return null;
    }

    // Body is the 4-byte on/off value, one count byte, then the port string's bytes in the
    // platform default charset.
    public void setPciModeParam(int on_off, String exPorts) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] exPortsBytes = exPorts.getBytes();
        byte[] body = new byte[4 + 1 + exPortsBytes.length];
        ByteUtils.writeInt(on_off, body, 0);
        body[4] = (byte) exPorts.length();
        System.arraycopy(exPortsBytes, 0, body, 5, exPortsBytes.length);
        commChannel.exchange(ClssCommand.EMV_SET_PCI_MODE_PARAM, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // The reply is one length byte followed by the version text, which is decoded with the
    // platform default charset.
    public String getVersionInfo() throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_READ_VER_INFO, new byte[0], commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
        final int len = receiveBuffer[0];
        return new String(receiveBuffer, 1, len);
    }

    public void clearTransLog() throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_CLEAR_TRANS_LOG, new byte[0], commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Body is one count byte followed by the serialized tags back to back; every slot is sized
    // from the first tag's serialization, so each tag is expected to serialize to the same length.
    // Example: 3 tags of 6 bytes give a 19-byte body with tag i at offset 1 + 6i. An empty array
    // sends the single byte 0.
    public void addIccTags(IccTag[] iccTags) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        int len = iccTags.length;
        int offset = 0;
        int perTagSize = iccTags.length > 0 ? iccTags[0].toBytes().length : 0;
        byte[] body = new byte[1 + len * perTagSize];
        body[offset++] = (byte) len;
        for (int i = 0; i < len; i++, offset += perTagSize) {
            byte[] tagBytes = iccTags[i].toBytes();
            System.arraycopy(tagBytes, 0, body, offset, tagBytes.length);
        }
        commChannel.exchange(ClssCommand.EMV_ADD_ICC_TAG, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    public void setScriptProcMethod(int method) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[1];
        body[0] = (byte) method;
        commChannel.exchange(ClssCommand.EMV_SET_SCRIPT_PROC_METHOD, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    public void addCapk(Capk capk) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = capk.toBytes();
        commChannel.exchange(ClssCommand.EMV_ADD_CAPK, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Body is the index byte followed by a 5-byte RID field.
    public void deleteCapk(int index, byte[] rid) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[1 + 5];
        body[0] = (byte) index;
        // A null RID, or one not exactly 5 bytes long, is not copied, and the field is left as
        // zero bytes.
        if (rid != null && rid.length == 5)
            System.arraycopy(rid, 0, body, 1, 5);
        commChannel.exchange(ClssCommand.EMV_DEL_CAPK, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    public void deleteAllCapk() throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_DEL_ALL_CAPK, new byte[0], commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // A non-zero reply code gives null instead of throwing; on success the Capk is decoded from
    // the start of the shared buffer.
    public Capk getCapk(int index) throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[1];
        body[0] = (byte) index;
        Capk capk = new Capk();
        commChannel.exchange(ClssCommand.EMV_GET_CAPK, body, commResult, receiveBuffer);
        if (commResult.code == 0) {
            capk.fromBytes(receiveBuffer);
            return capk;
        }
        return null;
    }

    // Sends no arguments; the two parameters are outputs only. Code 0 means the check passed.
    // Otherwise reply byte 0 goes into index[0] and reply bytes 1-5 go into rid, so a non-null rid
    // must hold at least 5 bytes.
    public boolean checkCapk(byte[] index, byte[] rid) throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_CHECK_CAPK, new byte[0], commResult, receiveBuffer);
        if (commResult.code == 0) {
            return true;
        } else {
            if (index != null)
                index[0] = receiveBuffer[0];
            if (rid != null)
                System.arraycopy(receiveBuffer, 1, rid, 0, 5);
            return false;
        }
    }

    public void addApp(AppItem appItem) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = appItem.toBytes();
        commChannel.exchange(ClssCommand.EMV_ADD_APP, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Returns null on any non-zero code; on success the AppItem is decoded from offset 0 of the
    // reply.
    public AppItem getApp(int index) throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[1];
        body[0] = (byte) index;
        AppItem appItem = new AppItem();
        commChannel.exchange(ClssCommand.EMV_GET_APP, body, commResult, receiveBuffer);
        if (commResult.code == 0) {
            appItem.decode(receiveBuffer, 0);
            return appItem;
        }
        return null;
    }

    // Body is a length byte followed by the AID; a null AID sends just a 0 length byte.
    public void deleteApp(byte[] aid) throws ClssException, IOException, ClssDataException, ClssFlowException {
        int aidLen = aid != null ? aid.length : 0;
        CommResult commResult = new CommResult();
        byte[] body = new byte[1 + aidLen];
        int offset = 0;
        body[offset++] = (byte) aidLen;
        if (aidLen > 0)
            System.arraycopy(aid, 0, body, offset, aidLen);
        commChannel.exchange(ClssCommand.EMV_DEL_APP, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    public void deleteAllApps() throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_DEL_ALL_APP, new byte[0], commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // The final application parameters come back in the same AppItem encoding that getApp reads; a
    // non-zero code gives null.
    public AppItem getFinalAppParam() throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        AppItem aidItem = new AppItem();
        commChannel.exchange(ClssCommand.EMV_GET_FINAL_APP_PARA, new byte[0], commResult, receiveBuffer);
        if (commResult.code == 0) {
            aidItem.decode(receiveBuffer, 0);
            return aidItem;
        }
        return null;
    }

    // Takes the same AppItem serialization that addApp sends.
    public void modifyFinalAppParam(AppItem appItem) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = appItem.toBytes();
        commChannel.exchange(ClssCommand.EMV_MOD_FINAL_APP_PARA, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Reply is a count byte followed by fixed-size records whose size is measured by serializing
    // an empty LabelItem. Example: 2 labels of N bytes are decoded at offsets 1 and 1 + N. A
    // non-zero code gives null.
    public LabelItem[] getLabelList() throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_GET_LABEL_LIST, new byte[0], commResult, receiveBuffer);
        if (commResult.code == 0) {
            int labelCount = receiveBuffer[0];
            LabelItem[] list = new LabelItem[labelCount];
            int per_size = new LabelItem().toBytes().length;
            for (int i = 0; i < labelCount; i++) {
                list[i] = new LabelItem();
                list[i].decode(receiveBuffer, 1 + per_size * i);
            }
            return list;
        }
        return null;
    }

    public void addRevocList(KeyInfo keyInfo) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = keyInfo.toBytes();
        commChannel.exchange(ClssCommand.EMV_ADD_REVOC_LIST, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Body is the key number byte and a 5-byte field; a regId shorter than 5 bytes leaves the rest
    // of the field as zero bytes, and a longer one makes arraycopy throw IndexOutOfBoundsException
    // before anything is sent.
    public void deleteRevocList(int keyNum, byte[] regId) throws ClssException, IOException, ClssDataException, ClssFlowException {

        CommResult commResult = new CommResult();
        byte[] body = new byte[1 + 5];
        body[0] = (byte) keyNum;
        System.arraycopy(regId, 0, body, 1, regId.length);
        commChannel.exchange(ClssCommand.EMV_DEL_REVOC_LIST, body, commResult,
                receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    public void deleteAllRevocList() throws ClssException, IOException,
            ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_DEL_ALL_REVOC_LIST, new byte[0], commResult,
                receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    public void initTlvData() throws ClssException, IOException,
            ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_INIT_TLV_DATA, new byte[0], commResult,
                receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Returns the raw reply code instead of throwing, so the caller must check it. Body is the
    // type byte, the 4-byte amount, then the cash-back amount in a single byte.
    public int appSelect(int type, int amount, int cashBackAmount) throws IOException,
            ClssDataException, ClssFlowException {

        CommResult commResult = new CommResult();
        byte[] body = new byte[1 + 4 + 1];
        body[0] = (byte) type;
        ByteUtils.writeInt(amount, body, 1);
        // The cast keeps only the low 8 bits of cashBackAmount.
        body[5] = (byte) cashBackAmount;
        commChannel.exchange(ClssCommand.EMV_APP_SELECT, body, commResult,
                receiveBuffer);
        return commResult.code;
    }

    // Unlike appSelect and cardAuth, a failure here is thrown as ClssException rather than
    // returned.
    public void readAppData() throws ClssException, IOException,
            ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_READ_APP_DATA, new byte[0], commResult,
                receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Returns the raw reply code; nothing is read from the reply body.
    public int cardAuth() throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_CARD_AUTH, new byte[0], commResult, receiveBuffer);
        return commResult.code;
    }

    // The receive timeout is read before the exchange, and the finally block writes it back and
    // logs it. This holds whether the exchange returns or throws, so any value that receiveTimeout
    // holds afterwards does not last beyond this call.
    public int procTrans() throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        int oriTimeout = settings.receiveTimeout;
        try {
            commChannel.exchange(ClssCommand.EMV_PROC_TRANS, new byte[0], commResult, receiveBuffer);
            return commResult.code;
        } finally {
            settings.receiveTimeout = oriTimeout;
            Logger.logInfo(TAG, "restore receive timeout to: " + oriTimeout);
        }
    }

    // Body is the type byte and the application number byte; the raw reply code is returned.
    public int appSelectForLog(int type, int appNumber) throws IOException,
            ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[1 + 1];
        body[0] = (byte) type;
        body[1] = (byte) appNumber;
        commChannel.exchange(ClssCommand.EMV_APP_SELECT_FOR_LOG, body, commResult,
                receiveBuffer);
        return commResult.code;
    }

    // Sends the record number as a 4-byte int and reports only whether the reply code was 0.
    public boolean readLogRecord(int logNum) throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[4];
        ByteUtils.writeInt(logNum, body, 0);
        commChannel.exchange(ClssCommand.EMV_READ_LOG_RECORD, body, commResult,
                receiveBuffer);
        return commResult.code == 0;
    }

    // Requests one field of the current log record by 16-bit tag. The reply is a 4-byte length
    // followed by the data, bounded like getScriptResult, and a non-zero code gives null.
    public byte[] getLogItem(int tag) throws IOException,
            ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[2];
        ByteUtils.writeShort((short) tag, body, 0);
        commChannel.exchange(ClssCommand.EMV_GET_LOG_ITEM, body, commResult,
                receiveBuffer);
        if (commResult.code == 0) {
            int logItemLen = ByteUtils.readInt(receiveBuffer, 0);
            if (logItemLen < 0 || logItemLen > receiveBuffer.length - 4) {
                throw new ClssDataException(-4);
            }
            byte[] logItem = new byte[logItemLen];
            System.arraycopy(receiveBuffer, 4, logItem, 0, logItem.length);
            return logItem;
        }
        return null;
    }

    // Decodes the MckParam from offset 0 of the reply only after a zero code; any other code is
    // thrown.
    public MckParam getMckParam() throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        MckParam params = new MckParam();
        commChannel.exchange(ClssCommand.EMV_GET_MCK_PARAM, new byte[0], commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
        params.fromBytes(receiveBuffer);
        return params;
    }

    public void setMckParam(MckParam params) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = params.toBytes();
        commChannel.exchange(ClssCommand.EMV_SET_MCK_PARAM, body, commResult,
                receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Serializes the StatusRecord as the whole body; a non-zero code is thrown.
    public void setTmEcpParam(StatusRecord params) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = params.toBytes();
        commChannel.exchange(ClssCommand.EMV_SET_TM_ECP_PARAM, body, commResult,
                receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // The balance is the 4-byte int at offset 0 of the reply, read only after a zero code.
    public int getCardEcbBalance() throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_GET_CARD_ECB_BALANCE, new byte[0], commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
        int cardEcbBalance = ByteUtils.readInt(receiveBuffer, 0);
        return cardEcbBalance;
    }

    // Body is the amount and the transaction type as two 4-byte ints. Returns {reply code, first
    // reply byte}. The receive timeout is restored in finally, as in procTrans.
    public int[] startTrans(int transAmt, int transType) throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[4 + 4];
        ByteUtils.writeInt(transAmt, body, 0);
        ByteUtils.writeInt(transType, body, 4);
        int oriTimeout = settings.receiveTimeout;
        try {
            commChannel.exchange(ClssCommand.EMV_START_TRANS, body, commResult, receiveBuffer);
            int code = commResult.code;
            // Read whether or not the code is 0. The byte is signed, so stored values above 127
            // come out negative.
            int pinTryCount = receiveBuffer[0];
            return new int[]{code, pinTryCount};
        }
        finally {
            settings.receiveTimeout = oriTimeout;
            Logger.logInfo(TAG, "restore receive timeout to: " + oriTimeout);
        }
    }

    // Body is the online result byte, a 4-byte script length and the script bytes. Example: a
    // 10-byte script gives a 15-byte body. A null scriptResult throws NullPointerException.
    // Returns {reply code, first reply byte}, and the byte is read whatever the code.
    public int[] completeTrans(int onlineResult, byte[] scriptResult) throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[1 + 4 + scriptResult.length];
        body[0] = (byte) onlineResult;
        ByteUtils.writeInt(scriptResult.length, body, 1);
        System.arraycopy(scriptResult, 0, body, 5, scriptResult.length);
        commChannel.exchange(ClssCommand.EMV_COMPLETE_TRANS, body, commResult, receiveBuffer);
        int code = commResult.code;
        int total = receiveBuffer[0];
        return new int[]{code, total};
    }

    // Sends the flag as one byte, keeping only its low 8 bits.
    public void setConfigFlag(int flag) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[1];
        body[0] = (byte) flag;
        commChannel.exchange(ClssCommand.EMV_SET_CONFIG_FLAG, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Body is the serialized TransData, a 2-byte AID length, the AID, a 2-byte CAPK length and the
    // CAPK. Example: 20 bytes of TransData, a 7-byte AID and a 30-byte CAPK give 61 bytes, with
    // the AID length at 20, the AID at 22-28, the CAPK length at 29 and the CAPK at 31-60.
    public void switchClss(TransData transData, byte[] pucPramaAid, byte[] pucCAPK) throws ClssException, IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] transDataBytes = transData.toBytes();
        byte[] body = new byte[transDataBytes.length + 2 + pucPramaAid.length + 2 + pucCAPK.length];
        System.arraycopy(transDataBytes, 0, body, 0, transDataBytes.length);
        ByteUtils.writeShort((short) pucPramaAid.length, body, transDataBytes.length);
        System.arraycopy(pucPramaAid, 0, body, transDataBytes.length + 2, pucPramaAid.length);
        ByteUtils.writeShort((short) pucCAPK.length, body, transDataBytes.length + 2 + pucPramaAid.length);
        System.arraycopy(pucCAPK, 0, body, transDataBytes.length + 2 + pucPramaAid.length + 2, pucCAPK.length);
        commChannel.exchange(ClssCommand.EMV_SWITCH_CLSS, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }

    // Each hex string is converted to bytes and right-aligned in its own 6-byte field, with the
    // unused leading bytes left 0. Example: "1000" becomes 2 bytes placed at offsets 4-5, and the
    // other amount is placed the same way ending at offset 11. A value longer than 6 bytes throws
    // ERR_PARAM before anything is sent.
    public void setAmounts(String authAmt, String otherAmt) throws ClssException, IOException, ClssDataException, ClssFlowException {//两个均为BCD码
        CommResult commResult = new CommResult();
        byte[] body = new byte[6 + 6];
        byte[] authAmtBytes = ByteUtils.hexToBytes(authAmt);
        byte[] otherAmtBytes = ByteUtils.hexToBytes(otherAmt);
        if (authAmtBytes.length > 6){
            Logger.logError(TAG, "authAmt length is too long! max length is 12!");
            throw new ClssException(ERR_PARAM);
        }
        if (otherAmtBytes.length > 6){
            Logger.logError(TAG, "cashBackAmt length is too long! max length is 12!");
            throw new ClssException(ERR_PARAM);
        }
        System.arraycopy(authAmtBytes, 0, body, 6 - authAmtBytes.length, authAmtBytes.length);
        System.arraycopy(otherAmtBytes, 0, body, 12 - otherAmtBytes.length, otherAmtBytes.length);
        commChannel.exchange(ClssCommand.EMV_SET_AMOUNT, body, commResult, receiveBuffer);
        if (commResult.code != 0)
            throw new ClssException(commResult.code);
    }


    // Selects a load log record by a 4-byte index and reports only whether the reply code was 0.
    public boolean readSingleLoadLog(int index) throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[4];
        ByteUtils.writeInt(index, body, 0);
        commChannel.exchange(ClssCommand.EMV_READ_SINGLE_LOAD_LOG, body, commResult,
                receiveBuffer);
        return commResult.code == 0;
    }

    // Reads one field of the load log record by 16-bit tag, using the same 4-byte-length reply
    // format and bounds check as getLogItem; a non-zero code gives null.
    public byte[] getSingleLoadLogItem(int tag) throws IOException,
            ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        byte[] body = new byte[2];
        ByteUtils.writeShort((short) tag, body, 0);
        commChannel.exchange(ClssCommand.EMV_GET_SINGLE_LOAD_LOG_ITEM, body, commResult,
                receiveBuffer);
        if (commResult.code == 0) {
            int logItemLen = ByteUtils.readInt(receiveBuffer, 0);
            if (logItemLen < 0 || logItemLen > receiveBuffer.length - 4) {
                throw new ClssDataException(-4);
            }
            byte[] logItem = new byte[logItemLen];
            System.arraycopy(receiveBuffer, 4, logItem, 0, logItem.length);
            return logItem;
        }
        return null;
    }

    // Returns the whole reply payload as one array after the 4-byte length prefix, without
    // splitting it into records.
    public byte[] readAllLoadLogs() throws IOException,
            ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_READ_ALL_LOAD_LOGS, new byte[0], commResult, receiveBuffer);
        if (commResult.code == 0) {
            int logItemLen = ByteUtils.readInt(receiveBuffer, 0);
            if (logItemLen < 0 || logItemLen > receiveBuffer.length - 4) {
                throw new ClssDataException(-4);
            }
            byte[] logItem = new byte[logItemLen];
            System.arraycopy(receiveBuffer, 4, logItem, 0, logItem.length);
            return logItem;
        }
        return null;
    }

    // Same length-prefixed reply handling as readAllLoadLogs, with null on a non-zero code.
    public byte[] getLogData() throws IOException, ClssDataException, ClssFlowException {
        CommResult commResult = new CommResult();
        commChannel.exchange(ClssCommand.EMV_GET_LOG_DATA, new byte[0], commResult, receiveBuffer);
        if (commResult.code == 0) {
            int logDataLen = ByteUtils.readInt(receiveBuffer, 0);
            if (logDataLen < 0 || logDataLen > receiveBuffer.length - 4) {
                throw new ClssDataException(-4);
            }
            byte[] logData = new byte[logDataLen];
            System.arraycopy(receiveBuffer, 4, logData, 0, logDataLen);
            return logData;
        }
        return null;
    }

    // Maps a code to a short text. Codes shared by two constants, -10, -11 and -30, have one
    // message each, ERR_NONE gives "ok", and any code not listed, including every positive code,
    // gives an empty string.
    public static String getErrorMessage(int code) {
        switch (code) {
            case ERR_ICC_RESET:
                return "icc reset error";
            case ERR_ICC_CMD:
                return "icc cmd error";
            case ERR_ICC_BLOCKED:
                return "icc blocked";
            case ERR_ICC_RESPONSE_CODE:
                return "icc response code error";
            case ERR_APP_BLOCKED:
                return "app blocked";
            case ERR_NO_APP:
                return "no app";
            case ERR_USER_CANCEL:
                return "user cancel";
            case ERR_TIMEOUT:
                return "time out";
            case ERR_CARD_DATA:
                return "card data error";
            case ERR_CLSS_NOT_ACCEPTED:
                return "transaction not accepted";
            case ERR_CLSS_DENIED:
                return "transaction denied";
            case ERR_KEY_EXPIRED:
                return "key expired";
            case ERR_NO_PINPAD:
                return "no pinpad";
            case ERR_NO_PIN:
                return "no pin";
            case ERR_CAPK_CHECKSUM:
                return "capk checksum error";
            case ERR_DATA_NOT_FOUND:
                return "data not found";
            case ERR_NO_SPECIFIED_DATA:
                return "no specified data";
            case ERR_DATA_OVERFLOW:
                return "data overflow";
            case ERR_NO_TRANS_LOG_ENTRY:
                return "no trans log entry";
            case ERR_NO_RECORD:
                return "no record";
            case ERR_NO_LOG_ITEM:
                return "no log item";
            case ERR_ICC_RESPONSE_6985:
                return "icc response code 6985";
            case ERR_USE_CONTACT_INTERFACE:
                return "use contact interface";
            case ERR_EMV_FILE:
                return "emv file error";
            case ERR_CLSS_TERMINATED:
                return "clss transaction terminated";
            case ERR_CLSS_FAILED:
                return "clss transaction failed";
            case ERR_CLSS_DECLINED:
                return "clss transaction declined";
            case ERR_WAVE2_OVERSEA:
                return "CLSS_ERR_WAVE2_OVERSEA";
            case ERR_WAVE2_DDA_FORMAT:
                return "wave2 DDA response TLV format error";
            case ERR_WAVE2_US_CARD:
                return "CLSS_ERR_WAVE2_US_CARD";
            case ERR_WAVE3_INS_CARD:
                return "CLSS_ERR_WAVE3_INS_CARD";
            case ERR_NEED_RESELECT_APP:
                return "need reselect app";
            case ERR_CARD_EXPIRED:
                return "card expired";
            case ERR_NO_APP_AND_PPSE:
                return "no app and PPSE sel error";
            case ERR_USE_VSDC:
                return "use VSDC";
            case ERR_CVM_DECLINE_AE:
                return "CVM result in decline for AE";
            case ERR_GPO_6986:
                return "GPO response 6986";
            case ERR_PARAM:
                return "param error";
            case ERR_NONE:
                return "ok";
            default:
                return "";
        }
    }
}
