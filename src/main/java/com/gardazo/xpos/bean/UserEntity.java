/*
 * Decodes a hex string holding a 224-byte user parameter block into hex-text fields. The
 * constructor passes the string to parseUserParams, which turns it into bytes once. It then reads
 * consecutive ranges with copyRange, each starting where the one before it ended, from offset 0
 * through byte 223. Most values follow a one-byte length field, and the pair is stored through two
 * setters. The widths read are fixed in the code, so a length byte is recorded but never changes
 * how many bytes the next value takes.
 */
package com.gardazo.xpos.bean;

import com.gardazo.xpos.ByteUtils;

/**
 * Description: USEREntity
 */

public class UserEntity extends BaseEntity {
    /**
     * Each ...Len field holds the single byte just before its value. The value's width is fixed by
     * parseUserParams and does not depend on this byte.
     */
    private String pcbIdLen;
    /**
     * The 16 bytes at offsets 1 to 16, so 32 hex characters.
     */
    private String pcbId;
    private String posIdLen;
    private String posId;
    private String psamIdLen;
    private String psamId;
    private String bankIdLen;
    private String bankId;
    private String merchantIdLen;
    /**
     * The 15 bytes at offsets 47 to 61; vendorCodeLen is read at 62, right after.
     */
    private String merchantId;
    private String vendorCodeLen;
    private String vendorCode;
    private String trackKsnLen;
    /**
     * The three KSN values each take 10 bytes, starting at offsets 72, 83 and 94.
     */
    private String trackKsn;
    private String emvKsnLen;
    private String emvKsn;
    private String pinKsnLen;
    private String pinKsn;
    private String trackIpekLen;
    /**
     * The three IPEK values each take 16 bytes, starting at offsets 105, 122 and 139.
     */
    private String trackIpek;
    private String emvIpekLen;
    private String emvIpek;
    private String pinIpekLen;
    private String pinIpek;
    private String reserved1Len;
    private String reserved1Key;
    private String deviceNumberLen;
    private String deviceNumber;
    private String dataEncryptionModeLen;
    /**
     * The two bytes at offsets 190 and 191, so four hex characters.
     */
    private String dataEncryptionMode;
    private String psamNoLen;
    private String psamNo;
    private String transcreditLen;
    private String transcredit;
    private String tscLen;
    /**
     * The four bytes at offsets 219 to 222.
     */
    private String tsc;
    /**
     * Has no length byte of its own: it is the final byte of the block, offset 223.
     */
    private String battChargeCtrlStatus;

    /**
     * Prints all 37 fields in layout order, each on its own line joined by lineSeparator. Each
     * label repeats the block's snake_case name for its field.
     */
    @Override
    public String toString() {
        return lineSeparator +
                "USEREntity{" +
                lineSeparator +
                "user_para_pcb_id_len='" + pcbIdLen + "'" +
                lineSeparator +
                ", user_para_pcb_id='" + pcbId + "'" +
                lineSeparator +
                ", user_para_pos_id_len='" + posIdLen + "'" +
                lineSeparator +
                ", user_para_pos_id='" + posId + "'" +
                lineSeparator +
                ", user_para_psam_id_len='" + psamIdLen + "'" +
                lineSeparator +
                ", user_para_psam_id='" + psamId + "'" +
                lineSeparator +
                ", user_para_bank_id_len='" + bankIdLen + "'" +
                lineSeparator +
                ", user_para_bank_id='" + bankId + "'" +
                lineSeparator +
                ", user_para_merchant_id_len='" + merchantIdLen + "'" +
                lineSeparator +
                ", user_para_merchant_id='" + merchantId + "'" +
                lineSeparator +
                ", user_para_vendor_code_len='" + vendorCodeLen + "'" +
                lineSeparator +
                ", user_para_vendor_code='" + vendorCode + "'" +
                lineSeparator +
                ", user_para_track_ksn_len='" + trackKsnLen + "'" +
                lineSeparator +
                ", user_para_track_ksn='" + trackKsn + "'" +
                lineSeparator +
                ", user_para_emv_ksn_len='" + emvKsnLen + "'" +
                lineSeparator +
                ", user_para_emv_ksn='" + emvKsn + "'" +
                lineSeparator +
                ", user_para_pin_ksn_len='" + pinKsnLen + "'" +
                lineSeparator +
                ", user_para_pin_ksn='" + pinKsn + "'" +
                lineSeparator +
                ", user_para_track_ipek_len='" + trackIpekLen + "'" +
                lineSeparator +
                ", user_para_track_ipek='" + trackIpek + "'" +
                lineSeparator +
                ", user_para_emv_ipek_len='" + emvIpekLen + "'" +
                lineSeparator +
                ", user_para_emv_ipek='" + emvIpek + "'" +
                lineSeparator +
                ", user_para_pin_ipek_len='" + pinIpekLen + "'" +
                lineSeparator +
                ", user_para_pin_ipek='" + pinIpek + "'" +
                lineSeparator +
                ", user_para_reserved1_len='" + reserved1Len + "'" +
                lineSeparator +
                ", user_para_reserved1_key='" + reserved1Key + "'" +
                lineSeparator +
                ", user_para_device_number_len='" + deviceNumberLen + "'" +
                lineSeparator +
                ", user_para_device_number='" + deviceNumber + "'" +
                lineSeparator +
                ", user_para_data_encryption_mode_len='" + dataEncryptionModeLen + "'" +
                lineSeparator +
                ", user_para_data_encryption_mode='" + dataEncryptionMode + "'" +
                lineSeparator +
                ", user_para_psam_no_len='" + psamNoLen + "'" +
                lineSeparator +
                ", user_para_psam_no='" + psamNo + "'" +
                lineSeparator +
                ", user_para_transcredit_len='" + transcreditLen + "'" +
                lineSeparator +
                ", user_para_transcredit='" + transcredit + "'" +
                lineSeparator +
                ", user_para_tsc_len='" + tscLen + "'" +
                lineSeparator +
                ", user_para_tsc='" + tsc + "'" +
                lineSeparator +
                ", user_para_batt_charge_ctrl_status='" + battChargeCtrlStatus + "'" +
                lineSeparator +
                '}';
    }

    /**
     * Splits the hex-encoded user parameter block into its fields.
     */
    private void parseUserParams(String value) {

        // No empty-input check is made here, unlike SysEntity. Offsets below are byte offsets,
        // each two characters into the hex input; for example, byte 17 starts at hex character 34.
        byte[] param = ByteUtils.hexStringToBytes(value);
        // The layout repeats a length byte at offset n and then a value from n+1. Here pcbIdLen is
        // byte 0 and pcbId is bytes 1 to 16, so the next length byte sits at 1+16=17.
        setPcbIdLen(ByteUtils.bytesToHexString(copyRange(param, 0, 1)));
        setPcbId(ByteUtils.bytesToHexString(copyRange(param, 1, 16)));
        setPosIdLen(ByteUtils.bytesToHexString(copyRange(param, 17, 1)));
        setPosId(ByteUtils.bytesToHexString(copyRange(param, 18, 10)));
        setPsamIdLen(ByteUtils.bytesToHexString(copyRange(param, 28, 1)));
        setPsamId(ByteUtils.bytesToHexString(copyRange(param, 29, 8)));
        setBankIdLen(ByteUtils.bytesToHexString(copyRange(param, 37, 1)));
        setBankId(ByteUtils.bytesToHexString(copyRange(param, 38, 8)));
        setMerchantIdLen(ByteUtils.bytesToHexString(copyRange(param, 46, 1)));
        // Reads the 15 bytes from 47, ending at 61, so the vendor code length byte comes at
        // 47+15=62.
        setMerchantId(ByteUtils.bytesToHexString(copyRange(param, 47, 15)));
        setVendorCodeLen(ByteUtils.bytesToHexString(copyRange(param, 62, 1)));
        setVendorCode(ByteUtils.bytesToHexString(copyRange(param, 63, 8)));
        setTrackKsnLen(ByteUtils.bytesToHexString(copyRange(param, 71, 1)));
        setTrackKsn(ByteUtils.bytesToHexString(copyRange(param, 72, 10)));
        setEmvKsnLen(ByteUtils.bytesToHexString(copyRange(param, 82, 1)));
        setEmvKsn(ByteUtils.bytesToHexString(copyRange(param, 83, 10)));
        setPinKsnLen(ByteUtils.bytesToHexString(copyRange(param, 93, 1)));
        setPinKsn(ByteUtils.bytesToHexString(copyRange(param, 94, 10)));
        setTrackIpekLen(ByteUtils.bytesToHexString(copyRange(param, 104, 1)));
        // Reads 16 bytes from 105, so the EMV IPEK length byte follows at 105+16=121.
        setTrackIpek(ByteUtils.bytesToHexString(copyRange(param, 105, 16)));
        setEmvIpekLen(ByteUtils.bytesToHexString(copyRange(param, 121, 1)));
        setEmvIpek(ByteUtils.bytesToHexString(copyRange(param, 122, 16)));
        setPinIpekLen(ByteUtils.bytesToHexString(copyRange(param, 138, 1)));
        setPinIpek(ByteUtils.bytesToHexString(copyRange(param, 139, 16)));
        setReserved1Len(ByteUtils.bytesToHexString(copyRange(param, 155, 1)));
        setReserved1Key(ByteUtils.bytesToHexString(copyRange(param, 156, 16)));
        setDeviceNumberLen(ByteUtils.bytesToHexString(copyRange(param, 172, 1)));
        // Reads 16 bytes from 173, ending at 188, so the encryption mode length byte is 189.
        setDeviceNumber(ByteUtils.bytesToHexString(copyRange(param, 173, 16)));
        setDataEncryptionModeLen(ByteUtils.bytesToHexString(copyRange(param, 189, 1)));
        // Only two bytes, 190 and 191, are read here, so psamNoLen falls at 192.
        setDataEncryptionMode(ByteUtils.bytesToHexString(copyRange(param, 190, 2)));
        setPsamNoLen(ByteUtils.bytesToHexString(copyRange(param, 192, 1)));
        setPsamNo(ByteUtils.bytesToHexString(copyRange(param, 193, 16)));
        setTranscreditLen(ByteUtils.bytesToHexString(copyRange(param, 209, 1)));
        // Reads the eight bytes from 210, ending at 217, so the TSC length byte is 218.
        setTranscredit(ByteUtils.bytesToHexString(copyRange(param, 210, 8)));
        setTscLen(ByteUtils.bytesToHexString(copyRange(param, 218, 1)));
        setTsc(ByteUtils.bytesToHexString(copyRange(param, 219, 4)));
        // This last read ends at byte 223, so a full parse covers 224 bytes, which is 448 hex
        // characters of input.
        setBattChargeCtrlStatus(ByteUtils.bytesToHexString(copyRange(param, 223, 1)));
    }

    public String getPcbIdLen() {
        return pcbIdLen;
    }

    /**
     * Like every setter here, it stores the text as given, with no length or format check;
     * parseUserParams fills each field this way.
     */
    public void setPcbIdLen(String pcbIdLen) {
        this.pcbIdLen = pcbIdLen;
    }

    public String getPcbId() {
        return pcbId;
    }

    public void setPcbId(String pcbId) {
        this.pcbId = pcbId;
    }

    public String getPosIdLen() {
        return posIdLen;
    }

    public void setPosIdLen(String posIdLen) {
        this.posIdLen = posIdLen;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPsamIdLen() {
        return psamIdLen;
    }

    public void setPsamIdLen(String psamIdLen) {
        this.psamIdLen = psamIdLen;
    }

    public String getPsamId() {
        return psamId;
    }

    public void setPsamId(String psamId) {
        this.psamId = psamId;
    }

    public String getBankIdLen() {
        return bankIdLen;
    }

    public void setBankIdLen(String bankIdLen) {
        this.bankIdLen = bankIdLen;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getMerchantIdLen() {
        return merchantIdLen;
    }

    public void setMerchantIdLen(String merchantIdLen) {
        this.merchantIdLen = merchantIdLen;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getVendorCodeLen() {
        return vendorCodeLen;
    }

    public void setVendorCodeLen(String vendorCodeLen) {
        this.vendorCodeLen = vendorCodeLen;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getTrackKsnLen() {
        return trackKsnLen;
    }

    public void setTrackKsnLen(String trackKsnLen) {
        this.trackKsnLen = trackKsnLen;
    }

    public String getTrackKsn() {
        return trackKsn;
    }

    public void setTrackKsn(String trackKsn) {
        this.trackKsn = trackKsn;
    }

    public String getEmvKsnLen() {
        return emvKsnLen;
    }

    public void setEmvKsnLen(String emvKsnLen) {
        this.emvKsnLen = emvKsnLen;
    }

    public String getEmvKsn() {
        return emvKsn;
    }

    public void setEmvKsn(String emvKsn) {
        this.emvKsn = emvKsn;
    }

    public String getPinKsnLen() {
        return pinKsnLen;
    }

    public void setPinKsnLen(String pinKsnLen) {
        this.pinKsnLen = pinKsnLen;
    }

    public String getPinKsn() {
        return pinKsn;
    }

    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
    }

    public String getTrackIpekLen() {
        return trackIpekLen;
    }

    public void setTrackIpekLen(String trackIpekLen) {
        this.trackIpekLen = trackIpekLen;
    }

    public String getTrackIpek() {
        return trackIpek;
    }

    public void setTrackIpek(String trackIpek) {
        this.trackIpek = trackIpek;
    }

    public String getEmvIpekLen() {
        return emvIpekLen;
    }

    public void setEmvIpekLen(String emvIpekLen) {
        this.emvIpekLen = emvIpekLen;
    }

    public String getEmvIpek() {
        return emvIpek;
    }

    public void setEmvIpek(String emvIpek) {
        this.emvIpek = emvIpek;
    }

    public String getPinIpekLen() {
        return pinIpekLen;
    }

    public void setPinIpekLen(String pinIpekLen) {
        this.pinIpekLen = pinIpekLen;
    }

    public String getPinIpek() {
        return pinIpek;
    }

    public void setPinIpek(String pinIpek) {
        this.pinIpek = pinIpek;
    }

    public String getReserved1Len() {
        return reserved1Len;
    }

    public void setReserved1Len(String reserved1Len) {
        this.reserved1Len = reserved1Len;
    }

    public String getReserved1Key() {
        return reserved1Key;
    }

    public void setReserved1Key(String reserved1Key) {
        this.reserved1Key = reserved1Key;
    }

    public String getDeviceNumberLen() {
        return deviceNumberLen;
    }

    public void setDeviceNumberLen(String deviceNumberLen) {
        this.deviceNumberLen = deviceNumberLen;
    }

    /**
     * Returns the hex text of the 16 bytes at 173 to 188, not any text those bytes may encode.
     */
    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDataEncryptionModeLen() {
        return dataEncryptionModeLen;
    }

    public void setDataEncryptionModeLen(String dataEncryptionModeLen) {
        this.dataEncryptionModeLen = dataEncryptionModeLen;
    }

    /**
     * Returns four hex characters, for the two bytes at 190 and 191.
     */
    public String getDataEncryptionMode() {
        return dataEncryptionMode;
    }

    public void setDataEncryptionMode(String dataEncryptionMode) {
        this.dataEncryptionMode = dataEncryptionMode;
    }

    public String getPsamNoLen() {
        return psamNoLen;
    }

    public void setPsamNoLen(String psamNoLen) {
        this.psamNoLen = psamNoLen;
    }

    public String getPsamNo() {
        return psamNo;
    }

    public void setPsamNo(String psamNo) {
        this.psamNo = psamNo;
    }

    public String getTranscreditLen() {
        return transcreditLen;
    }

    public void setTranscreditLen(String transcreditLen) {
        this.transcreditLen = transcreditLen;
    }

    /**
     * Returns the hex text of the eight bytes at 210 to 217, not a number.
     */
    public String getTranscredit() {
        return transcredit;
    }

    public void setTranscredit(String transcredit) {
        this.transcredit = transcredit;
    }

    public String getTscLen() {
        return tscLen;
    }

    public void setTscLen(String tscLen) {
        this.tscLen = tscLen;
    }

    public String getTsc() {
        return tsc;
    }

    public void setTsc(String tsc) {
        this.tsc = tsc;
    }

    /**
     * Returns the two hex characters of byte 223, not a decoded status.
     */
    public String getBattChargeCtrlStatus() {
        return battChargeCtrlStatus;
    }

    public void setBattChargeCtrlStatus(String battChargeCtrlStatus) {
        this.battChargeCtrlStatus = battChargeCtrlStatus;
    }

    /**
     * Parses at once, so every field is filled from the given block when construction returns.
     * Unlike SysEntity, nothing is logged first.
     */
    public UserEntity(String value) {
        parseUserParams(value);
    }

}
