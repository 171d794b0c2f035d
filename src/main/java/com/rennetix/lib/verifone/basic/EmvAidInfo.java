package com.rennetix.lib.verifone.basic;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

/**
 * Holds the configuration of an EMV application (AID).
 *
 * <p>Its {@link #CREATOR} builds {@link com.brirara.apiservice.aidl.emv.f} instances.</p>
 */
public class EmvAidInfo implements Parcelable {
    private byte[] aid;
    private String label;
    private byte[] pdol;
    private byte asi;
    private byte apid;
    private byte[] cdol;
    private byte cvmFlag;
    private byte kernelId;
    private byte[] extraInfo;

    /**
     * Gets the Card Application Identifier.
     *
     * @return the application identifier
     */
    public byte[] getAID() {
        return aid;
    }
    /**
     * Sets the Card Application Identifier.
     *
     * @param value the application identifier
     */
    public void setAID(byte[] value) {
        aid = value;
    }

    /**
     * Gets the application label.
     *
     * @return the application label
     */
    public String getLabel() {
        return label;
    }
    /**
     * Sets the application label.
     *
     * @param value the application label
     */
    public void setLabel(String value) {
        label = value;
    }

    /**
     * Gets the Processing Data Object List (PDOL).
     *
     * @return the PDOL
     */
    public byte[] getPdol() {
        return pdol;
    }
    /**
     * Sets the Processing Data Object List (PDOL).
     *
     * @param value the PDOL
     */
    public void setPdol(byte[] value) {
        pdol = value;
    }

    /**
     * Gets the Application Selection Indicator.
     *
     * @return the Application Selection Indicator
     */
    public byte getAsi() {
        return asi;
    }
    /**
     * Sets the Application Selection Indicator.
     *
     * @param value the Application Selection Indicator
     */
    public void setAsi(byte value) {
        asi = value;
    }

    /**
     * Gets the Application Partial Identifier.
     *
     * @return the Application Partial Identifier
     */
    public byte getApid() {
        return apid;
    }
    /**
     * Sets the Application Partial Identifier.
     *
     * @param value the Application Partial Identifier
     */
    public void setApid(byte value) {
        apid = value;
    }

    /**
     * Gets the Card Risk Management Data Object List (CDOL).
     *
     * @return the CDOL
     */
    public byte[] getCdol() {
        return cdol;
    }
    /**
     * Sets the Card Risk Management Data Object List (CDOL).
     *
     * @param value the CDOL
     */
    public void setCdol(byte[] value) {
        cdol = value;
    }

    /**
     * Gets the CVM (cardholder verification method) flag.
     *
     * @return the CVM flag
     */
    public byte getCvmFlag() {
        return cvmFlag;
    }
    /**
     * Sets the CVM (cardholder verification method) flag.
     *
     * @param value the CVM flag
     */
    public void setCvmFlag(byte value) {
        cvmFlag = value;
    }

    /**
     * Gets the kernel identifier associated with the AID.
     *
     * @return the kernel identifier
     */
    public byte getKernelId() {
        return kernelId;
    }
    /**
     * Sets the kernel identifier associated with the AID.
     *
     * @param value the kernel identifier
     */
    public void setKernelId(byte value) {
        kernelId = value;
    }

    /**
     * Gets the extra information.
     *
     * @return the extra information
     */
    public byte[] getExtraInfo() {
        return extraInfo;
    }
    /**
     * Sets the extra information.
     *
     * @param value the extra information
     */
    public void setExtraInfo(byte[] value) {
        extraInfo = value;
    }

    /**
     * Fields are written in a fixed order: aid, label, pdol, asi, apid, cdol, cvmFlag, kernelId,
     * extraInfo. CREATOR reads them back in this same order, so adding, removing or reordering a
     * field here must be mirrored there or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(aid);
        // The label goes as its bytes, the form CREATOR reads this slot in.
        parcel.writeByteArray(label == null ? null : label.getBytes(StandardCharsets.UTF_8));
        parcel.writeByteArray(pdol);
        parcel.writeByte(asi);
        parcel.writeByte(apid);
        parcel.writeByteArray(cdol);
        parcel.writeByte(cvmFlag);
        parcel.writeByte(kernelId);
        parcel.writeByteArray(extraInfo);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * This creator does not rebuild an EmvAidInfo; it produces com.brirara.apiservice.aidl.emv.f from
     * the same parcel layout, so the field order in writeToParcel is the only contract between the
     * two classes.
     */
    public static final Parcelable.Creator<com.brirara.apiservice.aidl.emv.f> CREATOR =
            new Parcelable.Creator<com.brirara.apiservice.aidl.emv.f>() {
                @Override
                public com.brirara.apiservice.aidl.emv.f createFromParcel(final Parcel parcel) {
                    final com.brirara.apiservice.aidl.emv.f emv = new com.brirara.apiservice.aidl.emv.f();

                    // Each read must match the type of the matching write: createByteArray for
                    // byte arrays, readByte for single bytes.
                    emv.setAID(parcel.createByteArray());
                    // the label, as its bytes
                    emv.bO(parcel.createByteArray());
                    emv.aU(parcel.createByteArray());
                    // These two single bytes are asi then apid, in write order.
                    emv.A(parcel.readByte());
                    emv.B(parcel.readByte());
                    emv.aV(parcel.createByteArray());
                    // These two single bytes are cvmFlag then kernelId, in write order.
                    emv.C(parcel.readByte());
                    emv.D(parcel.readByte());
                    // extraInfo is the last entry; nothing may be read after it unless
                    // writeToParcel also writes more.
                    emv.aW(parcel.createByteArray());

                    return emv;
                }

                @Override
                public com.brirara.apiservice.aidl.emv.f[] newArray(final int len) {
                    // Only allocates the array; its slots start out null.
                    return new com.brirara.apiservice.aidl.emv.f[len];
                }
            };
}
