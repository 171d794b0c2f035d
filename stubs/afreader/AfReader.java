/*
 * Stand-in for the AF Bluetooth card reader (a device that can't be had here), the host of the card-reader SDK
 * (app.bluetooth.pos.BlueManager, com.zenrebex.pos.library). It takes the SDK's request frames
 * (41 46 | length as 4 BCD digits | 2F CLS INS SEQ | TLVs | 03 | XOR LRC) from whatever link carries them (bytes in
 * through received(), replies out to the stream given to attach(), written from one thread of its own) and answers
 * them from its own state (41 46 | length, binary | 2F CLS INS SEQ | 2 ASCII result digits | TLVs | 03 | XOR LRC):
 * its name and version, the keys loaded into it, the card a run presents (magnetic, chip or contactless), the PIN
 * typed on it, the text it shows, a cancel, and a firmware image pushed to it in blocks with its SHA-256.
 */
package afreader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AfReader {

    /** A card held to the reader: 1 magnetic, 2 chip, 3 contactless; its chip data as EMV tag to hex value. */
    public static final class Card {
        public final int type;
        public final String pan;
        public final String expiry;
        public final Map<String, String> chip = new LinkedHashMap<>();

        public Card(int type, String pan, String expiry) {
            this.type = type;
            this.pan = pan;
            this.expiry = expiry;
        }

        public Card tag(String tag, String hex) {
            chip.put(tag, hex);
            return this;
        }
    }

    public final String name;
    public volatile String version;
    /** Keys loaded, by the command that loaded them: main key, PIN, MAC and track keys, KSN, IPEK, protect key. */
    public final Map<String, byte[]> keys = new LinkedHashMap<>();
    /** Every request taken, as CLS INS in hex ("F101", "D121", ...). */
    public final List<String> commands = new ArrayList<>();
    public volatile String shown;
    private volatile Card card;
    private volatile String pin;
    private int atc;
    private long ksnCounter;
    /** The request waiting for the cardholder (a card, a PIN), answered when one comes or on cancel. */
    private byte[] pending;
    private byte[] firmware;
    public volatile byte[] installedFirmware;

    private final ByteArrayOutputStream in = new ByteArrayOutputStream();
    private LinkedBlockingQueue<byte[]> out;

    public AfReader(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /** A link to the host is up: replies go to [toHost], from a thread of the reader's own. */
    public synchronized void attach(OutputStream toHost) {
        final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
        out = queue;
        in.reset();
        Thread writer = new Thread(() -> {
            try {
                while (true) {
                    byte[] frame = queue.take();
                    if (frame.length == 0) {
                        return;
                    }
                    toHost.write(frame);
                    toHost.flush();
                }
            } catch (InterruptedException | IOException e) {
                // the link is gone
            }
        }, "AF reader");
        writer.setDaemon(true);
        writer.start();
    }

    /** The link is down. */
    public synchronized void detach() {
        if (out != null) {
            out.add(new byte[0]);
            out = null;
        }
        pending = null;
    }

    /** The card a run presents; a start-swiper request waiting for it is answered. */
    public synchronized void present(Card card) {
        this.card = card;
        if (pending != null && cmd(pending).equals("D121")) {
            reply(pending, "00", cardDetected());
            pending = null;
        }
    }

    /** The PIN the cardholder types; a PIN request waiting for it is answered. */
    public synchronized void enterPin(String pin) {
        this.pin = pin;
        if (pending != null && cmd(pending).equals("1E0B")) {
            answerPin(pending);
            pending = null;
        }
    }

    /** Bytes from the host, in any chunks: each complete request frame is answered. */
    public synchronized void received(byte[] data, int off, int len) {
        in.write(data, off, len);
        while (true) {
            byte[] buf = in.toByteArray();
            if (buf.length < 4) {
                return;
            }
            if (buf[0] != 0x41 || buf[1] != 0x46) {
                in.reset();
                return;
            }
            int length = Integer.parseInt(hex(Arrays.copyOfRange(buf, 2, 4)));
            int total = length + 6;
            if (buf.length < total) {
                return;
            }
            in.reset();
            in.write(buf, total, buf.length - total);
            byte lrc = 0;
            for (int i = 2; i < total - 2; i++) {
                lrc ^= buf[i];
            }
            if (buf[total - 1] == lrc && buf[4] == 0x2F) {
                handle(Arrays.copyOfRange(buf, 5, total - 2));
            }
        }
    }

    /** One request: CLS INS SEQ and its data. */
    private void handle(byte[] req) {
        String cmd = cmd(req);
        commands.add(cmd);
        Map<String, byte[]> tlv = cmd.equals("1D08") ? new LinkedHashMap<>() : tlvs(Arrays.copyOfRange(req, 3, req.length));
        switch (cmd) {
            case "F101":
                reply(req, "00", tlv("01", padded(name)) + tlv("02", keys.containsKey("main") ? "01" : "00")
                        + tlv("06", padded(version)) + tlv("08", "01"));
                break;
            case "D121":
                if (card != null) {
                    reply(req, "00", cardDetected());
                } else {
                    pending = req;
                }
                break;
            case "D122":
                if (card == null) {
                    reply(req, "01", "");
                } else if (card.type != 1) {
                    reply(req, "09", "");
                } else {
                    reply(req, "00", tlv("01", "00") + tlv("05", bcd(card.pan)) + tlv("06", card.expiry.substring(0, 4)) + tlv("08", "01"));
                }
                break;
            case "1C05":
            case "1C08":
                answerPboc(req, tlvs(tlv.get("01")), cmd.equals("1C08") ? 3 : 2);
                break;
            case "1E0B":
                if (pin != null) {
                    answerPin(req);
                } else {
                    pending = req;
                }
                break;
            case "1E05": {
                byte[] key = keys.get("mac");
                reply(req, key == null ? "01" : "00", key == null ? "" : tlv("01", hex(Arrays.copyOf(des(key, tlv.get("01")), 8))));
                break;
            }
            case "1E09":
                shown = new String(tlv.get("04"));
                reply(req, "00", "");
                break;
            case "1E03":
                keys.put("main", tlv.get("01"));
                reply(req, "00", "");
                break;
            case "1E04": {
                // the working keys come encrypted under the main key: PIN key, MAC key, track key, 16 bytes each
                byte[] work = keys.containsKey("main") ? desDecrypt(keys.get("main"), tlv.get("01")) : tlv.get("01");
                String[] names = {"pin", "mac", "track"};
                for (int i = 0; i < names.length && (i + 1) * 16 <= work.length; i++) {
                    keys.put(names[i], Arrays.copyOfRange(work, i * 16, (i + 1) * 16));
                }
                reply(req, "00", "");
                break;
            }
            case "1C11":
                keys.put("protect", tlv.get("01"));
                reply(req, "00", "");
                break;
            case "1C12":
            case "1C14":
                keys.put("ksn", tlv.get("01"));
                keys.put("ipek", tlv.get("02"));
                ksnCounter = 0;
                reply(req, "00", "");
                break;
            case "1D08":
                if (pending != null) {
                    reply(pending, "00", "", "1D08");
                    pending = null;
                } else {
                    reply(req, "00", "");
                }
                break;
            case "E1EB":
                answerFirmware(req, tlv);
                break;
            default:
                reply(req, "01", "");
        }
    }

    private String cardDetected() {
        byte[] ksn = keys.containsKey("ksn") ? keys.get("ksn").clone() : new byte[10];
        long counter = ++ksnCounter;
        // Unlike DUKPT, which skips counter values with more than ten 1 bits, this stub uses every
        // value and adds each counter byte to the KSN without carry between bytes.
        for (int i = ksn.length - 1; i >= ksn.length - 3 && counter > 0; i--, counter >>= 8) {
            ksn[i] = (byte) (ksn[i] + counter);
        }
        return tlv("01", String.format("%02X", card.type)) + tlv("02", hex(ksn));
    }

    /** The PBOC step: the chip's data with this transaction's terminal data and a cryptogram over them. */
    private void answerPboc(byte[] req, Map<String, byte[]> terminal, int type) {
        if (card == null || card.type != type) {
            reply(req, "02", "");
            return;
        }
        Map<String, String> data = new LinkedHashMap<>(card.chip);
        data.put("5A", bcd(card.pan));
        data.put("5F24", card.expiry);
        // The service code in this track 2 is always 201, whatever the card, unlike a real card,
        // which carries its own.
        data.put("57", bcd(card.pan + "D" + card.expiry.substring(0, 4) + "201"));
        data.put("42", card.pan.substring(0, 6));
        for (String t : new String[]{"9A", "9F21", "9F02", "9F03", "9C"}) {
            if (terminal.containsKey(t)) {
                data.put(t, hex(terminal.get(t)));
            }
        }
        // Under EMV, 9F37 is the terminal's unpredictable number and 9F26 a cryptogram under the
        // card's own key; in this stub both are SHA-256 values of the PAN, the ATC and the amount,
        // which anyone can recompute.
        data.put("9F36", String.format("%04X", ++atc));
        data.put("9F37", hex(sha(("UN" + atc + card.pan).getBytes())).substring(0, 8));
        data.put("9F27", "80");
        data.put("9F26", hex(sha((card.pan + data.get("9F02") + data.get("9F37") + data.get("9F36")).getBytes())).substring(0, 16));
        StringBuilder inner = new StringBuilder();
        data.forEach((t, v) -> inner.append(tlv(t, v)));
        reply(req, "00", tlv("01", inner.toString()));
    }

    /** ISO format 0 PIN block with the card's number, under the PIN key. */
    private void answerPin(byte[] req) {
        byte[] key = keys.get("pin");
        if (key == null || card == null) {
            reply(req, "01", "");
            return;
        }
        String block = String.format("0%X", pin.length()) + pin;
        while (block.length() < 16) {
            block += "F";
        }
        String pan = ("0000" + card.pan.substring(card.pan.length() - 13, card.pan.length() - 1));
        byte[] clear = unhex(block);
        byte[] panBlock = unhex(pan);
        for (int i = 0; i < 8; i++) {
            clear[i] ^= panBlock[i];
        }
        reply(req, "00", tlv("01", hex(des(key, clear))));
    }

    private void answerFirmware(byte[] req, Map<String, byte[]> tlv) {
        int step = tlv.get("01")[0];
        if (step == 0) {
            firmware = new byte[(int) Long.parseLong(hex(tlv.get("02")), 16)];
            reply(req, "00", "");
        } else if (step == 1 && firmware != null) {
            int offset = (int) Long.parseLong(hex(tlv.get("02")), 16);
            byte[] block = tlv.get("03");
            boolean fits = offset + block.length <= firmware.length;
            if (fits) {
                System.arraycopy(block, 0, firmware, offset, block.length);
            }
            reply(req, fits ? "00" : "01", "");
        } else if (step == 2 && firmware != null && Arrays.equals(sha(firmware), tlv.get("02"))) {
            installedFirmware = firmware;
            firmware = null;
            reply(req, "00", "");
        } else {
            reply(req, "01", "");
        }
    }

    private void reply(byte[] req, String result, String tlvHex) {
        reply(req, result, tlvHex, null);
    }

    /** 41 46 | N | 2F CLS INS SEQ | result | TLVs | 03 | LRC over N and the N bytes after it. */
    private void reply(byte[] req, String result, String tlvHex, String clsIns) {
        byte[] head = clsIns == null ? Arrays.copyOfRange(req, 0, 3) : new byte[]{unhex(clsIns)[0], unhex(clsIns)[1], req[2]};
        byte[] body = unhex(tlvHex);
        int n = 6 + body.length;
        byte[] frame = new byte[n + 6];
        frame[0] = 0x41;
        frame[1] = 0x46;
        frame[2] = (byte) (n >> 8);
        frame[3] = (byte) n;
        frame[4] = 0x2F;
        System.arraycopy(head, 0, frame, 5, 3);
        frame[8] = (byte) result.charAt(0);
        frame[9] = (byte) result.charAt(1);
        System.arraycopy(body, 0, frame, 10, body.length);
        frame[n + 4] = 0x03;
        byte lrc = 0;
        for (int i = 2; i < n + 4; i++) {
            lrc ^= frame[i];
        }
        frame[n + 5] = lrc;
        if (out != null) {
            out.add(frame);
        }
    }

    private static String cmd(byte[] req) {
        return hex(Arrays.copyOfRange(req, 0, 2));
    }

    /** Tags of one byte, or two when the first is 5F, 9F or DF; lengths of one byte, or 81 / 82 and the length. */
    private static Map<String, byte[]> tlvs(byte[] data) {
        Map<String, byte[]> map = new LinkedHashMap<>();
        int i = 0;
        while (data != null && i < data.length) {
            int t = data[i] & 0xFF;
            String tag = (t == 0x5F || t == 0x9F || t == 0xDF) ? hex(Arrays.copyOfRange(data, i, i += 2)) : String.format("%02X", data[i++]);
            int len = data[i++] & 0xFF;
            if (len == 0x81) {
                len = data[i++] & 0xFF;
            } else if (len == 0x82) {
                len = ((data[i] & 0xFF) << 8) | (data[i + 1] & 0xFF);
                i += 2;
            }
            map.put(tag, Arrays.copyOfRange(data, i, i + len));
            i += len;
        }
        return map;
    }

    private static String tlv(String tag, String hexValue) {
        int len = hexValue.length() / 2;
        String l = len < 0x80 ? String.format("%02X", len) : len < 0x100 ? String.format("81%02X", len) : String.format("82%04X", len);
        return tag + l + hexValue;
    }

    private static String padded(String text) {
        StringBuilder s = new StringBuilder(hex(text.getBytes()));
        while (s.length() < 32) {
            s.append("FF");
        }
        return s.toString();
    }

    private static String bcd(String digits) {
        return digits.length() % 2 == 0 ? digits : digits + "F";
    }

    private static byte[] des(byte[] key, byte[] data) {
        return crypt(Cipher.ENCRYPT_MODE, key, data);
    }

    private static byte[] desDecrypt(byte[] key, byte[] data) {
        return crypt(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] crypt(int mode, byte[] key, byte[] data) {
        try {
            byte[] k = key.length == 16 ? Arrays.copyOf(key, 24) : key;
            if (key.length == 16) {
                System.arraycopy(key, 0, k, 16, 8);
            }
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(k, "DESede"));
            return cipher.doFinal(Arrays.copyOf(data, (data.length + 7) / 8 * 8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02X", b));
        }
        return s.toString();
    }

    public static byte[] unhex(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
