/*
 * Decodes a hex string holding a fixed-layout system parameter block into named fields. The
 * constructor passes the string to parseSysParams. That method turns it into bytes once, cuts
 * fixed byte ranges out with copyRange, turns each range back into hex text with ByteUtils and
 * stores it through the matching setter. So every parsed value is kept as hex text, not as a
 * number. toString uses the inherited lineSeparator to put each printed value on its own line.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.ByteUtils;
import com.gardazo.xpos.LogUtils;

/**
 * Description: SYSEntity
 */

public class SysEntity extends BaseEntity {
    /**
     * Each parsed field holds the hex text of its byte range, two characters per byte. For
     * example, the four bytes of usedFlag become eight characters.
     */
    private String usedFlag;
    private String tpCaliFlag;
    private String batteryLevelAdc;
    private String engineeringCmdFlag;
    private String cardSerialNumber;
    /**
     * Filled from the 16 bytes at offsets 84 to 99, so it holds 32 hex characters.
     */
    private String apduDecryptKey;
    private String posRsaValidFlag;
    private String btMacAddress;
    private String sysParaReserved1;
    private String sysParaReserved2;
    private String sysParaReserved3;
    /**
     * The getters and setters for this field and the sysPara flag fields below drop the sysPara
     * prefix, as in getRsaKey and setPosFlag.
     */
    private String sysParaRsaKey;
    private String sysParaPosFlag;
    private String sysParaKeyVersion;
    private String sysParaModeFlag;
    private String sysParaPinFlag;
    private String sysParaKeyIndex;
    private String sysParaAppFlag;
    private String sysParaLangFlag;
    private String sysParaDebugFlag;
    private String sysParaExtraFlag;

    public String getRsaKey() {
        return sysParaRsaKey;
    }

    public void setRsaKey(String rsaKey) {
        this.sysParaRsaKey = rsaKey;
    }

    public String getPosFlag() {
        return sysParaPosFlag;
    }

    public void setPosFlag(String posFlag) {
        this.sysParaPosFlag = posFlag;
    }

    public String getKeyVersion() {
        return sysParaKeyVersion;
    }

    public void setKeyVersion(String keyVersion) {
        this.sysParaKeyVersion = keyVersion;
    }

    public String getModeFlag() {
        return sysParaModeFlag;
    }

    public void setModeFlag(String modeFlag) {
        this.sysParaModeFlag = modeFlag;
    }

    public String getPinFlag() {
        return sysParaPinFlag;
    }

    public void setPinFlag(String pinFlag) {
        this.sysParaPinFlag = pinFlag;
    }

    public String getKeyIndex() {
        return sysParaKeyIndex;
    }

    public void setKeyIndex(String keyIndex) {
        this.sysParaKeyIndex = keyIndex;
    }

    public String getAppFlag() {
        return sysParaAppFlag;
    }

    public void setAppFlag(String appFlag) {
        this.sysParaAppFlag = appFlag;
    }

    public String getLangFlag() {
        return sysParaLangFlag;
    }

    public void setLangFlag(String langFlag) {
        this.sysParaLangFlag = langFlag;
    }

    public String getDebugFlag() {
        return sysParaDebugFlag;
    }

    public void setDebugFlag(String debugFlag) {
        this.sysParaDebugFlag = debugFlag;
    }

    public String getExtraFlag() {
        return sysParaExtraFlag;
    }

    public void setExtraFlag(String extraFlag) {
        this.sysParaExtraFlag = extraFlag;
    }

    public String getSysParaReserved1() {
        return sysParaReserved1;
    }

    public void setSysParaReserved1(String sysParaReserved1) {
        this.sysParaReserved1 = sysParaReserved1;
    }

    public String getSysParaReserved2() {
        return sysParaReserved2;
    }

    public void setSysParaReserved2(String sysParaReserved2) {
        this.sysParaReserved2 = sysParaReserved2;
    }

    public String getSysParaReserved3() {
        return sysParaReserved3;
    }

    public void setSysParaReserved3(String sysParaReserved3) {
        this.sysParaReserved3 = sysParaReserved3;
    }

    /**
     * Parsing runs inside the constructor, so an empty input makes construction itself throw.
     */
    public SysEntity(String value) {
        LogUtils.debug("SYSEntity");
        parseSysParams(value);
    }

    /**
     * Splits the hex-encoded system parameter block into its fields.
     */
    private void parseSysParams(String value) {
        // TextUtils.isEmpty is true for both null and "", so either input raises a
        // NullPointerException instead of producing an empty entity.
        if (TextUtils.isEmpty(value))
            throw new NullPointerException("param is null");
        // All offsets below are byte offsets into this array, and each byte is two characters of
        // the input. For example, byte 36 starts at hex character 72.
        byte[] param = ByteUtils.hexStringToBytes(value);
        // Bytes 4 through 31 are not read into any field; the next read starts at 32.
        setUsedFlag(ByteUtils.bytesToHexString(copyRange(param, 0, 4)));
        setTpCaliFlag(ByteUtils.bytesToHexString(copyRange(param, 32, 4)));
        // The 24 bytes from offset 36 cover bytes 36 to 59, giving 48 hex characters, and posFlag
        // then starts right after at byte 60.
        setBatteryLevelAdc(ByteUtils.bytesToHexString(copyRange(param, 36, 24)));
        setPosFlag(ByteUtils.bytesToHexString(copyRange(param, 60, 4)));
        setEngineeringCmdFlag(ByteUtils.bytesToHexString(copyRange(param, 64, 4)));
        setKeyVersion(ByteUtils.bytesToHexString(copyRange(param, 68, 4)));
        // The mode flag gets this fixed text whatever the input holds, and byte 72 is not read at
        // all.
        setModeFlag("00000009");
        // Covers the ten bytes 73 to 82. Byte 83 is skipped, and the key read starts at 84.
        setCardSerialNumber(ByteUtils.bytesToHexString(copyRange(param, 73, 10)));
        setApduDecryptKey(ByteUtils.bytesToHexString(copyRange(param, 84, 16)));
        // Bytes 100 to 103 are skipped before this four-byte flag, and bytes 108 to 111 after it.
        setPosRsaValidFlag(ByteUtils.bytesToHexString(copyRange(param, 104, 4)));
        setBtMacAddress(ByteUtils.bytesToHexString(copyRange(param, 112, 8)));
        setSysParaReserved1(ByteUtils.bytesToHexString(copyRange(param, 120, 4)));
        setSysParaReserved2(ByteUtils.bytesToHexString(copyRange(param, 124, 4)));
        // The last range ends at byte 131, so the block needs at least 132 bytes (264 hex
        // characters) for every range to fall inside it. What a shorter block yields is up to
        // copyRange.
        setSysParaReserved3(ByteUtils.bytesToHexString(copyRange(param, 128, 4)));
    }

    public String getUsedFlag() {
        return usedFlag;
    }

    public void setUsedFlag(String usedFlag) {
        this.usedFlag = usedFlag;
    }

    public String getTpCaliFlag() {
        return tpCaliFlag;
    }

    public void setTpCaliFlag(String tpCaliFlag) {
        this.tpCaliFlag = tpCaliFlag;
    }

    public String getBatteryLevelAdc() {
        return batteryLevelAdc;
    }

    public void setBatteryLevelAdc(String batteryLevelAdc) {
        this.batteryLevelAdc = batteryLevelAdc;
    }

    public String getEngineeringCmdFlag() {
        return engineeringCmdFlag;
    }

    public void setEngineeringCmdFlag(String engineeringCmdFlag) {
        this.engineeringCmdFlag = engineeringCmdFlag;
    }

    public String getCardSerialNumber() {
        return cardSerialNumber;
    }

    public void setCardSerialNumber(String cardSerialNumber) {
        this.cardSerialNumber = cardSerialNumber;
    }

    public String getApduDecryptKey() {
        return apduDecryptKey;
    }

    public void setApduDecryptKey(String apduDecryptKey) {
        this.apduDecryptKey = apduDecryptKey;
    }

    public String getPosRsaValidFlag() {
        return posRsaValidFlag;
    }

    public void setPosRsaValidFlag(String posRsaValidFlag) {
        this.posRsaValidFlag = posRsaValidFlag;
    }

    public String getBtMacAddress() {
        return btMacAddress;
    }

    public void setBtMacAddress(String btMacAddress) {
        this.btMacAddress = btMacAddress;
    }

    /**
     * Prints eight of the parsed values, each on its own line under a snake_case label. posFlag,
     * keyVersion, modeFlag and the reserved fields are not printed.
     */
    @Override
    public String toString() {
        return lineSeparator +
                "SYSEntity{" +
                lineSeparator +
                "sys_para_used_flag='" + usedFlag + "'" +
                lineSeparator +
                ", sys_para_tp_cali_flag='" + tpCaliFlag + "'" +
                lineSeparator +
                ", sys_para_batt_level_adc='" + batteryLevelAdc + "'" +
                lineSeparator +
                ", sys_para_engineering_cmd_flag='" + engineeringCmdFlag + "'" +
                lineSeparator +
                ", sys_para_card_serial_number='" + cardSerialNumber + "'" +
                lineSeparator +
                ", sys_para_apdu_dencrypt_key='" + apduDecryptKey + "'" +
                lineSeparator +
                ", sys_para_pos_rsa_isvaild_flag='" + posRsaValidFlag + "'" +
                lineSeparator +
                ", sys_para_bt_mac_address='" + btMacAddress + "'" +
                lineSeparator +
                '}';
    }
}
