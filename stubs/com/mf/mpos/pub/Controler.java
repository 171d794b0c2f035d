/*
 * Stand-in for the POS vendor's SDK (com.mf.mpos, not available): a Bluetooth mPOS terminal is a
 * device, so this is a plain in-memory card reader that lets the SDK's code run. It keeps the
 * loaded CA keys, AIDs, EMV tags and keys, and reads the card and PIN that a run presents through
 * the system properties mpos.card.track2 (PAN=YYMM...), mpos.card.chip (true/false) and mpos.pin.
 */
package com.mf.mpos.pub;

import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * All state is static and shared by the whole process, so loaded CA keys, AIDs, tags and keys
 * outlast a run until replaced; connecting with a null or empty address drops the connection but
 * keeps them. Most calls fail until connectPos succeeds, and keys must come in order: LoadKek,
 * then LoadMainKey, decrypted by triple DES under that KEK (a 16-byte key reuses its first 8 bytes
 * as the third), then InputPin. When the asked mode differs from mpos.card.chip, ReadCard fails,
 * setting fallback only for a swipe card; a chip read's data holds the PAN padded with F, the
 * amount as 12 digits and the first AID.
 */
public class Controler {

    private static String connectedMac;
    private static final List<String> capks = new ArrayList<>();
    private static final List<String> aids = new ArrayList<>();
    private static final Map<String, String> emvTags = new HashMap<>();
    private static byte[] kek;
    private static byte[] mainKey;
    private static String dukptKsn;

    public static synchronized ConnectPosResult connectPos(String mac) {
        ConnectPosResult result = new ConnectPosResult();
        result.bConnected = mac != null && !mac.isEmpty();
        result.errmsg = result.bConnected ? "" : "No device address";
        connectedMac = result.bConnected ? mac : null;
        return result;
    }

    public static synchronized ReadPosInfoResult ReadPosInfo2() {
        ReadPosInfoResult result = new ReadPosInfoResult();
        if (connectedMac != null) {
            result.sn = "MF" + connectedMac.replace(":", "");
            result.posVer = "1.0.0";
        }
        return result;
    }

    public static synchronized boolean ClearCapk() {
        capks.clear();
        return connectedMac != null;
    }

    public static synchronized boolean DownloadCapk(String capk) {
        return connectedMac != null && capk != null && capks.add(capk);
    }

    public static synchronized boolean DownloadAid(String aid) {
        return connectedMac != null && aid != null && aids.add(aid);
    }

    public static synchronized boolean SetEmvTag(String tag, String value) {
        if (connectedMac == null || tag == null) return false;
        emvTags.put(tag, value);
        return true;
    }

    public static synchronized boolean LoadKek(String kekHex) {
        kek = connectedMac == null ? null : hex(kekHex);
        return kek != null && (kek.length == 16 || kek.length == 24);
    }

    /** The main (PIN) key arrives encrypted under the KEK. */
    public static synchronized boolean LoadMainKey(String encryptedHex) {
        if (connectedMac == null || kek == null) return false;
        mainKey = des3(Cipher.DECRYPT_MODE, kek, hex(encryptedHex));
        return mainKey != null;
    }

    public static synchronized boolean LoadDukpt(String ipekHex, String ksnHex) {
        if (connectedMac == null || hex(ipekHex) == null || ksnHex == null) return false;
        dukptKsn = ksnHex;
        return true;
    }

    public static synchronized ReadCardResult ReadCard(ReadCardParam param) {
        ReadCardResult result = new ReadCardResult();
        String track2 = System.getProperty("mpos.card.track2", "");
        boolean chipCard = Boolean.parseBoolean(System.getProperty("mpos.card.chip", "true"));
        int sep = track2.indexOf('=');
        if (connectedMac == null || sep < 12 || track2.length() < sep + 5) {
            result.errmsg = connectedMac == null ? "Terminal not connected" : "No card";
            return result;
        }
        if (param.chip != chipCard) {
            result.errmsg = chipCard ? "Insert the card" : "Swipe the card";
            result.fallback = !chipCard;
            return result;
        }
        result.cardType = chipCard ? 2 : 1;
        result.pan = track2.substring(0, sep);
        result.track2 = track2;
        result.expData = track2.substring(sep + 1, sep + 5);
        if (chipCard) {
            String pan = result.pan.length() % 2 == 0 ? result.pan : result.pan + "F";
            String amount = String.format("%012d", param.amount);
            result.icData = "5A" + String.format("%02X", pan.length() / 2) + pan + "9F0206" + amount
                    + (aids.isEmpty() ? "" : "4F" + String.format("%02X", aids.get(0).length() / 2) + aids.get(0));
        }
        result.ksn = dukptKsn;
        return result;
    }

    /** Returns the ISO format-0 PIN block of the entered PIN, encrypted under the main key (hex), or null. */
    public static synchronized String InputPin(String pan) {
        String pin = System.getProperty("mpos.pin", "");
        if (connectedMac == null || mainKey == null || pan == null || pan.length() < 13 || pin.length() < 4 || pin.length() > 12) {
            return null;
        }
        String pinField = ("0" + Integer.toHexString(pin.length()) + pin + "FFFFFFFFFFFFFF").substring(0, 16);
        String panField = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
        byte[] a = hex(pinField);
        byte[] b = hex(panField);
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) block[i] = (byte) (a[i] ^ b[i]);
        byte[] encrypted = des3(Cipher.ENCRYPT_MODE, mainKey, block);
        return encrypted == null ? null : toHex(encrypted);
    }

    private static byte[] des3(int mode, byte[] key, byte[] data) {
        try {
            byte[] k = new byte[24];
            System.arraycopy(key, 0, k, 0, key.length);
            if (key.length == 16) System.arraycopy(key, 0, k, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(k, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] hex(String s) {
        if (s == null || s.length() % 2 != 0) return null;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int v = Character.digit(s.charAt(2 * i), 16) << 4 | Character.digit(s.charAt(2 * i + 1), 16);
            if (v < 0) return null;
            out[i] = (byte) v;
        }
        return out;
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
