/*
 * Stand-in for the PAX mPOS SDK's link to the card reader (com.pax.mposapi.comm, served by no
 * registry): no reader is attached, so this is a plain in-memory EMV reader that answers each
 * command from its own state: the EMV parameters and TLV data set on it, the CA keys and the
 * contact and contactless applications added to it, and the card a run presents through the
 * system property pax.card (the card's data as hex TLV: one 4F per application on the card, then
 * its records, e.g. 5A PAN, 5F24 expiry, 8F CA key index, 9F17 PIN try counter). During a contact
 * transaction it calls back the EmvListener (onAppList, onPinEntry, onCardholderVerify,
 * getOnlineResult). Only clear TLV reads are answered; commands it does not model are answered
 * with EmvManager.ERR_PARAM.
 */
package com.pax.mposapi.comm;

import static com.pax.mposapi.comm.Protocol.ClssCommand.*;

import android.content.Context;

import com.pax.mposapi.ClssDataException;
import com.pax.mposapi.ClssFlowException;
import com.pax.mposapi.EmvManager;
import com.pax.mposapi.model.AppConfig;
import com.pax.mposapi.model.AppItem;
import com.pax.mposapi.model.Capk;
import com.pax.mposapi.model.TerminalParams;
import com.pax.mposapi.model.TransInit;
import com.pax.mposapi.model.TransStartResult;
import com.pax.mposapi.util.ByteUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every command at once from the fields of one shared instance instead of reaching a
 * reader, so the CA keys, applications, amount and selected application stay set for later callers
 * until a delete, clear or new selection replaces them. A contact flow must call EMV_APP_SELECT
 * before EMV_READ_APP_DATA, EMV_CARD_AUTH, EMV_PROC_TRANS or EMV_START_TRANS, which otherwise
 * answer ERR_NO_APP. A contactless flow needs TRANS_INIT and WAIT_CARD_STATUS before TRANS_START,
 * which otherwise answers ERR_PARAM. With pax.card unset, the card checks fail at once, with
 * ERR_ICC_RESET or ERR_TIMEOUT, instead of waiting for a card.
 */
public class CommChannel {
    private static CommChannel instance;

    private EmvManager.EmvListener listener;
    private byte[] emvParam = new TerminalParams().toBytes();
    private final Map<Integer, byte[]> tlv = new HashMap<>();
    private final List<Capk> capks = new ArrayList<>();
    private final List<AppItem> apps = new ArrayList<>();
    private final List<AppConfig> clssApps = new ArrayList<>();
    private List<Map.Entry<Integer, byte[]>> card;
    private AppItem selected;
    private long amount;
    private boolean arqcPending;
    private TransInit clssTrans;

    public static synchronized CommChannel getInstance(Context context) {
        if (instance == null) {
            instance = new CommChannel();
        }
        return instance;
    }

    public void setEmvListener(EmvManager.EmvListener listener) {
        this.listener = listener;
    }

    public int exchange(int cmd, byte[] body, CommResult result, byte[] recvBuf)
            throws IOException, ClssDataException, ClssFlowException {
        return sendAndRecv(cmd, body, result, recvBuf);
    }

    /**
     * Runs one command; the reply goes to the start of recvBuf and its length is returned.
     */
    public synchronized int sendAndRecv(int cmd, byte[] body, CommResult result, byte[] recvBuf)
            throws IOException, ClssDataException, ClssFlowException {
        ByteBuffer in = ByteBuffer.wrap(body);
        byte[] reply = new byte[0];
        int code = EmvManager.ERR_NONE;
        switch (cmd) {
            case EMV_GET_PARAM:
                reply = emvParam;
                break;
            case EMV_SET_PARAM:
                emvParam = body.clone();
                break;
            case EMV_SET_TLV_DATA:
            case CLSS_PBOC_SET_TLV_DATA: {
                int tag = in.getShort() & 0xFFFF;
                byte[] value = new byte[in.getInt()];
                in.get(value);
                tlv.put(tag, value);
                break;
            }
            case EMV_GET_TLV_DATA:
            case CLSS_PBOC_GET_TLV_DATA:
            case CLSS_INTEGRATE_GET_TLV: {
                int tag = cmd == CLSS_INTEGRATE_GET_TLV ? in.getInt() : in.getShort() & 0xFFFF;
                int mode = body[body.length - 2];
                reply = tlv.get(tag);
                if (reply == null || mode != 0) {
                    code = reply == null ? EmvManager.ERR_DATA_NOT_FOUND : EmvManager.ERR_PARAM;
                    reply = new byte[0];
                }
                break;
            }
            case EMV_SET_AMOUNT:
                tlv.put(0x9F02, Arrays.copyOfRange(body, 0, 6));
                tlv.put(0x9F03, Arrays.copyOfRange(body, 6, 12));
                amount = Long.parseLong(ByteUtils.toHexString(body, 0, 6));
                break;
            case EMV_ADD_CAPK:
            case CLSS_INTEGRATE_DOWNLOAD_CAPK:
            case CLSS_PBOC_ADD_CAPK: {
                Capk capk = new Capk();
                capk.fromBytes(body);
                removeCapk(capk.keyId, capk.rid);
                capks.add(capk);
                break;
            }
            case EMV_DEL_CAPK:
            case CLSS_INTEGRATE_DELETE_ONE_CAPK:
            case CLSS_PBOC_DEL_CAPK:
                if (!removeCapk(body[0], Arrays.copyOfRange(body, 1, 6))) code = EmvManager.ERR_DATA_NOT_FOUND;
                break;
            case EMV_DEL_ALL_CAPK:
            case CLSS_INTEGRATE_DELETE_ALL_CAPK:
            case CLSS_PBOC_DEL_ALL_CAPK:
                capks.clear();
                break;
            case EMV_GET_CAPK:
            case CLSS_PBOC_GET_CAPK:
                if ((body[0] & 0xFF) < capks.size()) reply = capks.get(body[0] & 0xFF).toBytes();
                else code = EmvManager.ERR_DATA_NOT_FOUND;
                break;
            case EMV_ADD_APP: {
                AppItem app = new AppItem();
                app.decode(body, 0);
                apps.removeIf(a -> sameAid(a.aid, a.aidLen, Arrays.copyOf(app.aid, app.aidLen)));
                apps.add(app);
                break;
            }
            case EMV_GET_APP:
                if ((body[0] & 0xFF) < apps.size()) reply = apps.get(body[0] & 0xFF).toBytes();
                else code = EmvManager.ERR_DATA_NOT_FOUND;
                break;
            case EMV_DEL_APP:
            case CLSS_INTEGRATE_DELETE_ONE_AID: {
                byte[] aid = Arrays.copyOfRange(body, 1, 1 + body[0]);
                boolean removed = cmd == EMV_DEL_APP ? apps.removeIf(a -> sameAid(a.aid, a.aidLen, aid))
                        : clssApps.removeIf(a -> sameAid(a.aid, a.aidLen, aid));
                if (!removed) code = EmvManager.ERR_DATA_NOT_FOUND;
                break;
            }
            case EMV_DEL_ALL_APP:
                apps.clear();
                break;
            case CLSS_INTEGRATE_DELETE_ALL_AID:
                clssApps.clear();
                break;
            case CLSS_INTEGRATE_DOWNLOAD_APP: {
                AppConfig app = new AppConfig();
                app.fromBytes(body);
                clssApps.removeIf(a -> sameAid(a.aid, a.aidLen, Arrays.copyOf(app.aid, app.aidLen)));
                clssApps.add(app);
                break;
            }
            case EMV_APP_SELECT:
                code = appSelect(body[0], in.getInt(1));
                break;
            case EMV_READ_APP_DATA:
                if (selected == null) code = EmvManager.ERR_NO_APP;
                else readCard();
                break;
            case EMV_CARD_AUTH:
                if (selected == null) code = EmvManager.ERR_NO_APP;
                else cardAuth();
                break;
            case EMV_PROC_TRANS:
                if (selected == null) code = EmvManager.ERR_NO_APP;
                else if (firstGenerateAc()) code = secondGenerateAc(listener == null
                        ? EmvManager.EMV_ONLINE_ABORT : listener.getOnlineResult());
                break;
            case EMV_START_TRANS:
                if (selected == null) {
                    code = EmvManager.ERR_NO_APP;
                } else {
                    setAmount(in.getInt(), (byte) in.getInt());
                    firstGenerateAc();
                    byte[] tries = tlv.get(0x9F17);
                    reply = new byte[]{tries != null ? tries[0] : 0};
                }
                break;
            case EMV_COMPLETE_TRANS:
                code = secondGenerateAc(body[0]);
                reply = new byte[]{(byte) scriptCount(Arrays.copyOfRange(body, 5, body.length))};
                break;
            case CLSS_INTEGRATE_TRANS_INIT:
                clssTrans = new TransInit();
                clssTrans.fromBytes(body);
                setAmount(clssTrans.amount, clssTrans.transType);
                break;
            case CLSS_INTEGRATE_WAIT_CARD_STATUS:
                card = presentedCard();
                if (card == null) code = EmvManager.ERR_TIMEOUT;
                else reply = new byte[]{1};
                break;
            case CLSS_INTEGRATE_TRANS_START:
                reply = new byte[3];
                code = clssTrans == null || card == null ? EmvManager.ERR_PARAM : clssStart(reply);
                break;
            case CLSS_INTEGRATE_TRANS_CANCEL:
                clssTrans = null;
                break;
            default:
                code = EmvManager.ERR_PARAM;
        }
        result.code = code;
        System.arraycopy(reply, 0, recvBuf, 0, reply.length);
        return reply.length;
    }

    /** Matches the card's applications against the terminal's; several matches are offered to onAppList. */
    private int appSelect(int type, int amt) throws IOException, ClssDataException, ClssFlowException {
        selected = null;
        card = presentedCard();
        if (card == null) return EmvManager.ERR_ICC_RESET;
        List<AppItem> candidates = new ArrayList<>();
        List<byte[]> cardAids = new ArrayList<>();
        for (Map.Entry<Integer, byte[]> e : card) {
            if (e.getKey() != 0x4F) continue;
            for (AppItem app : apps) {
                if (matches(Arrays.copyOf(app.aid, app.aidLen), app.selFlag, e.getValue())) {
                    candidates.add(app);
                    cardAids.add(e.getValue());
                    break;
                }
            }
        }
        if (candidates.isEmpty()) return EmvManager.ERR_NO_APP;
        int pick = 0;
        if (candidates.size() > 1 && listener != null) {
            pick = listener.onAppList(1, type, candidates.toArray(new AppItem[0]));
            if (pick < 0 || pick >= candidates.size()) return EmvManager.ERR_USER_CANCEL;
        }
        selected = candidates.get(pick);
        arqcPending = false;
        tlv.put(0x9F06, Arrays.copyOf(selected.aid, selected.aidLen));
        tlv.put(0x84, cardAids.get(pick));
        tlv.put(0x95, new byte[5]);
        if (amt > 0) setAmount(amt, (byte) type);
        return EmvManager.ERR_NONE;
    }

    private void readCard() {
        for (Map.Entry<Integer, byte[]> e : card) {
            if (e.getKey() != 0x4F) tlv.put(e.getKey(), e.getValue());
        }
    }

    /** Offline data authentication needs the CA key the card names (8F) under the card's RID. */
    private void cardAuth() {
        byte[] rid = Arrays.copyOf(tlv.get(0x84), 5);
        byte[] index = tlv.get(0x8F);
        for (Capk capk : capks) {
            if (index != null && capk.keyId == index[0] && Arrays.equals(capk.rid, rid)) return;
        }
        tlv.get(0x95)[0] |= (byte) 0x80; // offline data authentication was not performed
    }

    /**
     * Cardholder verification (PIN when the card has a PIN try counter, else signature), the floor
     * limit check and the first cryptogram; returns true when the card asks to go online (ARQC).
     */
    private boolean firstGenerateAc() throws IOException, ClssDataException, ClssFlowException {
        byte[] tries = tlv.get(0x9F17);
        boolean pin = tries != null && tries[0] > 0;
        if (listener != null) {
            if (pin) listener.onPinEntry();
            else listener.onCardholderVerify();
        }
        tlv.put(0x9F34, new byte[]{(byte) (pin ? 0x02 : 0x1E), 0x00, 0x00});
        byte[] tvr = tlv.get(0x95);
        if (amount > selected.floorLimit) tvr[3] |= (byte) 0x80; // transaction exceeds floor limit
        arqcPending = (tvr[0] & 0x80) != 0 || (tvr[3] & 0x80) != 0;
        tlv.put(0x9F27, new byte[]{(byte) (arqcPending ? 0x80 : 0x40)});
        return arqcPending;
    }

    /** The second cryptogram after the host's answer: TC when approved, else AAC. */
    private int secondGenerateAc(int onlineResult) {
        if (!arqcPending) return EmvManager.ERR_PARAM;
        arqcPending = false;
        boolean approved = onlineResult == EmvManager.EMV_ONLINE_APPROVE;
        tlv.put(0x9F27, new byte[]{(byte) (approved ? 0x40 : 0x00)});
        return approved ? EmvManager.ERR_NONE : EmvManager.ERR_TRANS_DENIED;
    }

    /** Contactless: picks the card's application and applies its reader limits. */
    private int clssStart(byte[] reply) {
        for (Map.Entry<Integer, byte[]> e : card) {
            if (e.getKey() != 0x4F) continue;
            for (AppConfig app : clssApps) {
                if (!matches(Arrays.copyOf(app.aid, app.aidLen), app.selFlag, e.getValue())) continue;
                if (amount > app.transLimit) return EmvManager.ERR_USE_CONTACT_INTERFACE;
                tlv.put(0x9F06, Arrays.copyOf(app.aid, app.aidLen));
                tlv.put(0x84, e.getValue());
                readCard();
                TransStartResult result = new TransStartResult();
                result.outcome = amount > app.floorLimit ? TransStartResult.ONLINE_REQUEST : TransStartResult.APPROVED;
                result.cvmRequired = (byte) (amount > app.cvmLimit ? 1 : 0);
                result.kernelType = app.kernelType;
                System.arraycopy(result.toBytes(), 0, reply, 0, 3);
                return EmvManager.ERR_NONE;
            }
        }
        return EmvManager.ERR_NO_APP_AND_PPSE;
    }

    private void setAmount(long amt, byte type) {
        amount = amt;
        tlv.put(0x9F02, ByteUtils.hexToBytes(String.format("%012d", amt)));
        tlv.put(0x9C, new byte[]{type});
    }

    private static boolean matches(byte[] appAid, byte selFlag, byte[] cardAid) {
        if (selFlag == 0 && cardAid.length >= appAid.length) {
            return Arrays.equals(Arrays.copyOf(cardAid, appAid.length), appAid);
        }
        return Arrays.equals(appAid, cardAid);
    }

    private boolean removeCapk(byte keyId, byte[] rid) {
        return capks.removeIf(k -> k.keyId == keyId && Arrays.equals(k.rid, rid));
    }

    private static boolean sameAid(byte[] aid, byte aidLen, byte[] other) {
        return Arrays.equals(Arrays.copyOf(aid, aidLen), other);
    }

    private static int scriptCount(byte[] script) {
        int n = 0;
        for (Map.Entry<Integer, byte[]> e : parseTlv(script)) {
            if (e.getKey() == 0x71 || e.getKey() == 0x72) n++;
        }
        return n;
    }

    private static List<Map.Entry<Integer, byte[]>> presentedCard() {
        String hex = System.getProperty("pax.card", "");
        return hex.isEmpty() ? null : parseTlv(ByteUtils.hexToBytes(hex));
    }

    /** Top-level BER-TLV: 1- or 2-byte tags, lengths of 1 byte, 81 LL or 82 HH LL. */
    private static List<Map.Entry<Integer, byte[]>> parseTlv(byte[] data) {
        List<Map.Entry<Integer, byte[]>> list = new ArrayList<>();
        int pos = 0;
        while (pos < data.length) {
            int tag = data[pos++] & 0xFF;
            if ((tag & 0x1F) == 0x1F) tag = (tag << 8) | (data[pos++] & 0xFF);
            int len = data[pos++] & 0xFF;
            if ((len & 0x80) != 0) {
                int n = len & 0x7F;
                len = 0;
                for (int i = 0; i < n; i++) len = (len << 8) | (data[pos++] & 0xFF);
            }
            list.add(new SimpleEntry<>(tag, Arrays.copyOfRange(data, pos, pos + len)));
            pos += len;
        }
        return list;
    }
}
