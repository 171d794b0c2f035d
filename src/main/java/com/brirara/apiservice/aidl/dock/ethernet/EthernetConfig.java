/*
 * Parcelable holder for an Ethernet setup: an address, an inner address, a gateway, a netmask,
 * three DNS strings and an int mode. Parcels carry no field names, so writeToParcel and
 * readFromParcel rely on one shared field order. CREATOR rebuilds an instance from a parcel
 * through the protected constructor, and the no-argument constructor leaves every string null and
 * mode at 0.
 */
package com.brirara.apiservice.aidl.dock.ethernet;

import android.os.Parcel;
import android.os.Parcelable;

public class EthernetConfig implements Parcelable {
    private String ip;
    private String innerIp;
    private String gateway;
    private String netmask;
    private String dns1;
    private String dns2;
    private String dns3;
    private int mode;

    /**
     * Delegates to readFromParcel so that both ways of reading use one field order.
     */
    protected EthernetConfig(Parcel in) {
        readFromParcel(in);
    }

    public EthernetConfig() {
    }

    /**
     * Can also refill an existing instance. The order must match writeToParcel exactly: swapping
     * gateway and netmask here would silently exchange their values.
     */
    public void readFromParcel(Parcel in) {
        ip = in.readString();
        innerIp = in.readString();
        gateway = in.readString();
        netmask = in.readString();
        dns1 = in.readString();
        dns2 = in.readString();
        dns3 = in.readString();
        mode = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed and are read back as null.
        dest.writeString(ip);
        dest.writeString(innerIp);
        dest.writeString(gateway);
        dest.writeString(netmask);
        dest.writeString(dns1);
        dest.writeString(dns2);
        dest.writeString(dns3);
        // mode is written last, as a raw int, after the seven strings.
        dest.writeInt(mode);
    }

    public static final Creator<EthernetConfig> CREATOR = new Creator<EthernetConfig>() {
        @Override
        public EthernetConfig createFromParcel(Parcel in) {
            // Reads the fields in the order writeToParcel wrote them.
            return new EthernetConfig(in);
        }

        @Override
        public EthernetConfig[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new EthernetConfig[size];
        }
    };

    @Override
    public String toString() {
        // The int mode is printed in decimal through %s, and a null field prints as null.
        return String.format("[ip = %s, innerIp = %s, gateway = %s, netmask = %s, DNS1 = %s, DNS2 = %s, DNS3 = %s, mode = %s]", ip, innerIp, gateway, netmask,
                dns1, dns2, dns3, mode);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getInnerIp() {
        return innerIp;
    }

    public void setInnerIp(String innerIp) {
        this.innerIp = innerIp;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public String getDns3() {
        return dns3;
    }

    public void setDns3(String dns3) {
        this.dns3 = dns3;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
