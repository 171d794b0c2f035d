/*
 * Holds one set of EMV application parameter values, as ten single-byte codes and nine byte
 * arrays, and moves them between processes as an Android Parcelable. Callers fill the object
 * through its setters. writeToParcel flattens all nineteen values in one fixed sequence, and
 * CREATOR rebuilds a new object by reading that same sequence back through the setters. The two
 * sequences must stay in step: adding, removing or reordering a value on one side only shifts
 * every later read onto the wrong value.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Arrays without a default below start as null. A null array survives the parcel round trip,
 * because writeByteArray records it as absent and createByteArray returns null for it.
 */
public class EmvAppParam implements Parcelable {

    /**类型编号*/
    byte typeCode;
    /** AID数据*/
    byte[] aidData = new byte[6];
    /** 编号尺寸*/
    byte sizeCode;
    /** 密钥数据*/
    byte[] keyData = new byte[6];
    /**标志代码*/
    byte flagCode;
    /**值数据*/
    byte[] valueData;
    /**状态代码*/
    byte statusCode;
    /**检查数据*/
    byte[] checkData;
    /**模式代码*/
    byte modeCode;
    /**哈希数据*/
    byte[] hashData;
    /**索引代码*/
    byte indexCode;
    /**数据 附加*/
    byte[] extraData = new byte[2];
    /** 水平代码*/
    byte levelCode;
    /**列表数据*/
    byte[] listData;
    /**组代码*/
    byte groupCode;
    /**台阶代码 步骤代码*/
    byte stepCode;
    /**阶级代码*/
    byte classCode;
    /**有效载荷数据*/
    byte[] payloadData;
    /**原始原料数据*/
    byte[] rawData;

    public byte getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(byte typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this object.
     * Until a setter replaces it, the array holds six zero bytes.
     */
    public byte[] getAidData() {
        return aidData;
    }

    /**
     * Keeps the caller's reference with no length check, so the six-byte default size is never
     * enforced. After createFromParcel, the field holds whatever length was written, or null.
     */
    public void setAidData(byte[] aidData) {
        this.aidData = aidData;
    }

    public byte getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(byte sizeCode) {
        this.sizeCode = sizeCode;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }

    public byte getFlagCode() {
        return flagCode;
    }

    public void setFlagCode(byte flagCode) {
        this.flagCode = flagCode;
    }

    public byte[] getValueData() {
        return valueData;
    }

    public void setValueData(byte[] valueData) {
        this.valueData = valueData;
    }

    public byte getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(byte statusCode) {
        this.statusCode = statusCode;
    }

    public byte[] getCheckData() {
        return checkData;
    }

    public void setCheckData(byte[] checkData) {
        this.checkData = checkData;
    }

    public byte getModeCode() {
        return modeCode;
    }

    public void setModeCode(byte modeCode) {
        this.modeCode = modeCode;
    }

    public byte[] getHashData() {
        return hashData;
    }

    public void setHashData(byte[] hashData) {
        this.hashData = hashData;
    }

    public byte getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(byte indexCode) {
        this.indexCode = indexCode;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    /**
     * Like the other array setters, this accepts any length or null. The two-byte default applies
     * only to objects that never call it.
     */
    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    public byte getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(byte levelCode) {
        this.levelCode = levelCode;
    }

    public byte[] getListData() {
        return listData;
    }

    public void setListData(byte[] listData) {
        this.listData = listData;
    }

    public byte getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(byte groupCode) {
        this.groupCode = groupCode;
    }

    public byte getStepCode() {
        return stepCode;
    }

    public void setStepCode(byte stepCode) {
        this.stepCode = stepCode;
    }

    public byte getClassCode() {
        return classCode;
    }

    public void setClassCode(byte classCode) {
        this.classCode = classCode;
    }

    public byte[] getPayloadData() {
        return payloadData;
    }

    public void setPayloadData(byte[] payloadData) {
        this.payloadData = payloadData;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    /**
     * Returns 0 because none of the values written is a file descriptor or other special object.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not read, so every value is written in the same order whatever the caller passes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(typeCode);
        dest.writeByteArray(aidData);
        dest.writeByte(sizeCode);
        dest.writeByteArray(keyData);
        dest.writeByte(flagCode);
        dest.writeByteArray(valueData);
        dest.writeByte(statusCode);
        dest.writeByteArray(checkData);
        dest.writeByte(modeCode);
        dest.writeByteArray(hashData);
        dest.writeByte(indexCode);
        dest.writeByteArray(extraData);
        dest.writeByte(levelCode);
        dest.writeByteArray(listData);
        // Three single bytes follow one another here with no array between them. Swapping any two
        // on one side would silently exchange their values, since each is read back with the same
        // readByte call.
        dest.writeByte(groupCode);
        dest.writeByte(stepCode);
        dest.writeByte(classCode);
        dest.writeByteArray(payloadData);
        dest.writeByteArray(rawData);
    }

    public static final Parcelable.Creator<EmvAppParam> CREATOR
            = new Parcelable.Creator<EmvAppParam>() {
        public EmvAppParam createFromParcel(Parcel in) {
            // The new object's defaults for aidData, keyData and extraData are overwritten below
            // by the parcel's arrays, and by null if null was written.
            EmvAppParam param = new EmvAppParam();
            param.setTypeCode(in.readByte());
            param.setAidData(in.createByteArray());
            param.setSizeCode(in.readByte());
            param.setKeyData(in.createByteArray());
            param.setFlagCode(in.readByte());
            param.setValueData(in.createByteArray());
            param.setStatusCode(in.readByte());
            param.setCheckData(in.createByteArray());
            param.setModeCode(in.readByte());
            param.setHashData(in.createByteArray());
            param.setIndexCode(in.readByte());
            param.setExtraData(in.createByteArray());
            param.setLevelCode(in.readByte());
            param.setListData(in.createByteArray());
            param.setGroupCode(in.readByte());
            param.setStepCode(in.readByte());
            param.setClassCode(in.readByte());
            param.setPayloadData(in.createByteArray());
            param.setRawData(in.createByteArray());
            return param;
        }

        public EmvAppParam[] newArray(int size) {
            return new EmvAppParam[size];
        }
    };
}
