/*
 * Holds one set of Ethernet address settings (IP address, netmask, gateway, two DNS servers, host
 * name and a lease duration) behind plain getters and setters, and carries them across Binder as a
 * Parcelable. writeToParcel and readFromParcel together define one wire format and must change
 * together. CREATOR builds an empty instance and fills it through readFromParcel.
 */
package com.brirara.apiservice.aidl.system.ethernet;

import android.os.Parcel;
import android.os.Parcelable;

public class EthernetConfig implements Parcelable {
    private String ipAddress;
    private String netmask;
    private String gateway;
    private String primaryDns;
    private String secondaryDns;
    private String hostName;
    /** 租约持续时间 */
    private int leaseDuration;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getNetmask() {
        return netmask;
    }

    public String getGateway() {
        return gateway;
    }

    public String getPrimaryDns() {
        return primaryDns;
    }

    public String getSecondaryDns() {
        return secondaryDns;
    }

    public String getHostName() {
        return hostName;
    }

    public int getLeaseDuration() {
        return leaseDuration;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setPrimaryDns(String primaryDns) {
        this.primaryDns = primaryDns;
    }

    public void setSecondaryDns(String secondaryDns) {
        this.secondaryDns = secondaryDns;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setLeaseDuration(int leaseDuration) {
        this.leaseDuration = leaseDuration;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(ipAddress);
        dest.writeString(netmask);
        dest.writeString(gateway);
        dest.writeString(primaryDns);
        dest.writeString(secondaryDns);
        dest.writeString(hostName);
        dest.writeInt(leaseDuration);
    }

    /**
     * Overwrites every field from the parcel's current read position. EthernetService's proxy
     * calls it to fill an instance the caller already holds, rather than creating a new one.
     */
    public void readFromParcel(Parcel in) {
        ipAddress = in.readString();
        netmask = in.readString();
        gateway = in.readString();
        primaryDns = in.readString();
        secondaryDns = in.readString();
        hostName = in.readString();
        leaseDuration = in.readInt();
    }

    public static final Creator<EthernetConfig> CREATOR = new Creator<EthernetConfig>() {

        @Override
        public EthernetConfig[] newArray(int size) {
            return new EthernetConfig[size];
        }

        @Override
        public EthernetConfig createFromParcel(Parcel parcel) {
            // Starts from defaults (null strings, zero lease) and relies on readFromParcel to
            // replace all seven values.
            EthernetConfig data = new EthernetConfig();
            data.readFromParcel(parcel);
            return data;
        }
    };
}
