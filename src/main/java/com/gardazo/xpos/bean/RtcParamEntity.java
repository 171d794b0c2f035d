/*
 * Parses one command string, decoded by ByteUtils.hexStringToBytes, into fixed-offset slices kept
 * as Strings from ByteUtils.bytesToString. The constructor reads nine single fields from bytes 0
 * to 53, skipping byte 4. It then reads nine three-part groups from bytes 66 to 146 into
 * Param_Ksn_Part_t, leaving bytes 54 to 65 unread. The getters and setters only read and replace
 * the stored values.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.LogUtils;
import com.gardazo.xpos.ByteUtils;

import java.util.ArrayList;

public class RtcParamEntity extends BaseEntity {
    private String rtc_para_used_flag;
    private String rtc_para_track_ksn_part;
    private String rtc_para_emv_ksn_part;
    private String rtc_para_track_ipek_part;
    private String rtc_para_pin_ksn_part;
    private String rtc_para_emv_ipek_part;
    private String rtc_para_pin_ipek_part;
    private String rtc_para_reserved1_part;
    private String rtc_para_mkey;

    /**
     * Nine String arrays of three members each, built from 81 bytes at offset 66, with each member
     * taken from 3 bytes.
     */
    private ArrayList<String[]> Param_Ksn_Part_t;


    @Override
    public String toString() {
        // Prints rtc_para_mkey second, although it is parsed from offset 5. Each array in
        // Param_Ksn_Part_t prints as its type and identity hash, not its members.
        return lineSeparator + "RTCPARAMEntity{" +
                lineSeparator + "rtc_para_used_flag='" + rtc_para_used_flag + '\'' +
                lineSeparator + ", rtc_para_mkey='" + rtc_para_mkey + '\'' +
                lineSeparator + ", rtc_para_track_ksn_part='" + rtc_para_track_ksn_part + '\'' +
                lineSeparator + ", rtc_para_emv_ksn_part='" + rtc_para_emv_ksn_part + '\'' +
                lineSeparator + ", rtc_para_track_ipek_part='" + rtc_para_track_ipek_part + '\'' +
                lineSeparator + ", rtc_para_pin_ksn_part='" + rtc_para_pin_ksn_part + '\'' +
                lineSeparator + ", rtc_para_emv_ipek_part='" + rtc_para_emv_ipek_part + '\'' +
                lineSeparator + ", rtc_para_pin_ipek_part='" + rtc_para_pin_ipek_part + '\'' +
                lineSeparator + ", rtc_para_reserved1_part='" + rtc_para_reserved1_part + '\'' +
                lineSeparator + ", Param_Ksn_Part_t=" + Param_Ksn_Part_t +
                lineSeparator + '}';
    }

    /**
     * Needs at least 147 decoded bytes, since the grouped block ends at 146. Shorter input makes
     * copyRange throw IndexOutOfBoundsException before the constructor returns.
     */
    public RtcParamEntity(String rtcParamCmd) {
        LogUtils.log("RTCPARAMEntity");
        // Null and empty input both throw NullPointerException, after the log line above.
        if (TextUtils.isEmpty(rtcParamCmd)) {
            throw new NullPointerException("param is null");
        }
        byte[] rtcParam88Bytes = ByteUtils.hexStringToBytes(rtcParamCmd);
        // Four bytes, 0 to 3. Byte 4 is never read, as the next read starts at 5.
        setRtc_para_used_flag(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 0, 4)));
        // Eight bytes, 5 to 12.
        setRtc_para_mkey(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 5, 8)));
        // Three-byte slices at 13 and 16, then eight bytes at 19 to 26 and three bytes at 27 to
        // 29.
        setRtc_para_track_ksn_part(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 13, 3)));
        setRtc_para_emv_ksn_part(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 16, 3)));
        setRtc_para_track_ipek_part(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 19, 8)));
        setRtc_para_pin_ksn_part(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 27, 3)));

        // Eight-byte slices at 30, 38 and 46; the last one ends at 53.
        setRtc_para_emv_ipek_part(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 30, 8)));
        setRtc_para_pin_ipek_part(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 38, 8)));
        setRtc_para_reserved1_part(ByteUtils.bytesToString(copyRange(rtcParam88Bytes, 46, 8)));
        // Copies 81 bytes, 66 to 146, so the loop can index from 0; bytes 54 to 65 are skipped.
        byte[] bytes9Param_Ksn_Part_t = copyRange(rtcParam88Bytes, 66, 81);
        ArrayList<String[]> Param_Ksn_Part_t = new ArrayList<>();
        // Running offset that is never reset, so group i starts at 9 times i. For i = 2, the
        // members come from offsets 18, 21 and 24.
        int index = 0;
        for (int i = 0; i < 9; i++) {
            String[] Param_Ksn_Part = new String[3];
            for (int j = 0; j < 3; j++) {
                Param_Ksn_Part[j] = ByteUtils.bytesToString(copyRange(bytes9Param_Ksn_Part_t, index, 3));
                index = index + 3;
            }
            // Groups are appended in read order, so list position matches group number.
            Param_Ksn_Part_t.add(Param_Ksn_Part);
        }
        // The loop ends with index at 81, the full length of the copied block.
        setParam_Ksn_Part_t(Param_Ksn_Part_t);

    }

    public String getRtc_para_used_flag() {
        return rtc_para_used_flag;
    }

    public void setRtc_para_used_flag(String rtc_para_used_flag) {
        this.rtc_para_used_flag = rtc_para_used_flag;
    }

    public String getRtc_para_mkey() {
        return rtc_para_mkey;
    }

    public void setRtc_para_mkey(String rtc_para_mkey) {
        this.rtc_para_mkey = rtc_para_mkey;
    }

    public String getRtc_para_track_ksn_part() {
        return rtc_para_track_ksn_part;
    }

    public void setRtc_para_track_ksn_part(String rtc_para_track_ksn_part) {
        this.rtc_para_track_ksn_part = rtc_para_track_ksn_part;
    }

    public String getRtc_para_emv_ksn_part() {
        return rtc_para_emv_ksn_part;
    }

    public void setRtc_para_emv_ksn_part(String rtc_para_emv_ksn_part) {
        this.rtc_para_emv_ksn_part = rtc_para_emv_ksn_part;
    }

    public String getRtc_para_track_ipek_part() {
        return rtc_para_track_ipek_part;
    }

    public void setRtc_para_track_ipek_part(String rtc_para_track_ipek_part) {
        this.rtc_para_track_ipek_part = rtc_para_track_ipek_part;
    }

    public String getRtc_para_pin_ksn_part() {
        return rtc_para_pin_ksn_part;
    }

    public void setRtc_para_pin_ksn_part(String rtc_para_pin_ksn_part) {
        this.rtc_para_pin_ksn_part = rtc_para_pin_ksn_part;
    }

    public String getRtc_para_emv_ipek_part() {
        return rtc_para_emv_ipek_part;
    }

    public void setRtc_para_emv_ipek_part(String rtc_para_emv_ipek_part) {
        this.rtc_para_emv_ipek_part = rtc_para_emv_ipek_part;
    }

    public String getRtc_para_pin_ipek_part() {
        return rtc_para_pin_ipek_part;
    }

    public void setRtc_para_pin_ipek_part(String rtc_para_pin_ipek_part) {
        this.rtc_para_pin_ipek_part = rtc_para_pin_ipek_part;
    }

    public String getRtc_para_reserved1_part() {
        return rtc_para_reserved1_part;
    }

    public void setRtc_para_reserved1_part(String rtc_para_reserved1_part) {
        this.rtc_para_reserved1_part = rtc_para_reserved1_part;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entity.
     */
    public ArrayList<String[]> getParam_Ksn_Part_t() {
        return Param_Ksn_Part_t;
    }

    /**
     * Stores the reference as given, with no check on group count or size.
     */
    public void setParam_Ksn_Part_t(ArrayList<String[]> param_Ksn_Part_t) {
        Param_Ksn_Part_t = param_Ksn_Part_t;
    }
}
