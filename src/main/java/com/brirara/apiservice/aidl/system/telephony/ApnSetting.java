/*
 * Holds one APN configuration as mutable string fields plus four small enums, and carries it
 * across Binder as a Parcelable. writeToParcel flattens the fields in a fixed order, turning each
 * enum into its int or string code and each null enum field into a default. readFields reads them
 * back in that same order and turns codes into enums through each enum's fromValue, so an unknown
 * or null code becomes a fallback constant instead of an exception. CREATOR and readFromParcel
 * both go through readFields, so any change to the write order must be made to readFields as well.
 */
package com.brirara.apiservice.aidl.system.telephony;

import android.os.Parcel;
import android.os.Parcelable;

public class ApnSetting implements Parcelable {

    private String name;
    private String apn;

    private String proxy;

    private String port;

    private String user;

    private String server;

    private String password;

    private String mmsc;

    private String mmsProxy;

    private String mmsPort;

    /**
     * Authentication kinds, each paired with the int code that goes into the parcel; UNKNOWN
     * carries -1 and is also what fromValue returns for any unrecognised code.
     */
    public enum AuthType {
        NONE(0),
        PAP(1),
        CHAP(2),
        PAP_CHAP(3),
        UNKNOWN(-1);

        int value;

        AuthType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only codes 0 to 3 map to real kinds, and every other int falls to the default branch;
         * for example 7 becomes UNKNOWN, and UNKNOWN's own -1 also round-trips to UNKNOWN.
         */
        public static AuthType fromValue(int value) {
            AuthType authType;
            switch (value) {
                case 0:
                    authType = NONE;
                    break;
                case 1:
                    authType = PAP;
                    break;
                case 2:
                    authType = CHAP;
                    break;
                case 3:
                    authType = PAP_CHAP;
                    break;
                default:
                    authType = UNKNOWN;
                    break;

            }
            return authType;
        }
    }

    /**
     * Starts as NONE, so an instance that never has setAuthType called writes code 0.
     */
    private AuthType authType = AuthType.NONE;

    private String types;

    /**
     * IP protocol kinds with the string written to the parcel; note that IPV4's code is "IP", not
     * "IPV4".
     */
    public enum IpType {
        IPV4("IP"),
        IPV6("IPV6"),
        IPV4_IPV6("IPV4V6");

        private String value;

        IpType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching uses String.equals, so it is exact and case-sensitive, and a null argument
         * matches nothing. Anything unmatched falls back to IPV4: "ipv6" gives IPV4, and so does
         * "IPV4", because that is not IPV4's code.
         */
        public static IpType fromValue(String value) {
            IpType ipType;
            if (IPV4.getValue().equals(value)) {
                ipType = IPV4;
            } else if (IPV6.getValue().equals(value)) {
                ipType = IPV6;
            } else if (IPV4_IPV6.getValue().equals(value)) {
                ipType = IPV4_IPV6;
            } else {
                ipType = IPV4;
            }

            return ipType;
        }
    }

    /**
     * The home and roaming protocols both default to IPV4 and are written as separate strings.
     */
    private IpType protocol = IpType.IPV4;

    private IpType roamingProtocol = IpType.IPV4;

    /**
     * Defaults to false; the parcel stores it as int 1 or 0.
     */
    private boolean carrierEnabled;


    /**
     * Radio technologies paired with int codes 14, 13 and 0; only these three codes survive a
     * parcel round trip.
     */
    public enum RadioTechnology {
        LTE(14),
        E_HRPD(13),
        UNSPECIFIED(0);

        int value;

        RadioTechnology(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Codes 13 and 14 map to their constants, and 0 or any other int gives UNSPECIFIED; for
         * example 3 reads back as UNSPECIFIED.
         */
        public static RadioTechnology fromValue(int value) {
            RadioTechnology radioTechnology;
            switch (value) {
                case 0:
                    radioTechnology = UNSPECIFIED;
                    break;
                case 13:
                    radioTechnology = E_HRPD;
                    break;
                case 14:
                    radioTechnology = LTE;
                    break;
                default:
                    radioTechnology = UNSPECIFIED;
                    break;

            }
            return radioTechnology;
        }
    }

    private RadioTechnology bearer = RadioTechnology.UNSPECIFIED;

    /**
     * MVNO match kinds paired with the lowercase strings written to the parcel.
     */
    public enum MvnoType {
        NONE(""),
        SPN("spn"),
        IMSI("imsi"),
        GID("gid");

        private String value;

        MvnoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Uses the same exact, case-sensitive equals matching as IpType, so null or a mismatch
         * such as "SPN" gives NONE.
         */
        public static MvnoType fromValue(String value) {
            MvnoType mvnoType;
            if (NONE.getValue().equals(value)) {
                mvnoType = NONE;
            } else if (SPN.getValue().equals(value)) {
                mvnoType = SPN;
            } else if (IMSI.getValue().equals(value)) {
                mvnoType = IMSI;
            } else if (GID.getValue().equals(value)) {
                mvnoType = GID;
            } else {
                mvnoType = NONE;
            }

            return mvnoType;
        }
    }

    private MvnoType mvnoType = MvnoType.NONE;

    private String mvnoMatchData;

    private String carrierId;

    private String localizedName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMmsc() {
        return mmsc;
    }

    public void setMmsc(String mmsc) {
        this.mmsc = mmsc;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getMmsProxy() {
        return mmsProxy;
    }

    public void setMmsProxy(String mmsProxy) {
        this.mmsProxy = mmsProxy;
    }

    public String getMmsPort() {
        return mmsPort;
    }

    public void setMmsPort(String mmsPort) {
        this.mmsPort = mmsPort;
    }

    public String getMmsProtocol() {
        return mmsProtocol;
    }

    public void setMmsProtocol(String mmsProtocol) {
        this.mmsProtocol = mmsProtocol;
    }

    public AuthType getAuthType() {
        return authType;
    }

    /**
     * Null is accepted here; writeToParcel then writes NONE's code, so the receiving side reads
     * NONE rather than null. The other enum setters behave the same way with their own defaults.
     */
    public void setAuthType(AuthType authType) {
        this.authType = authType;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public IpType getProtocol() {
        return protocol;
    }

    public void setProtocol(IpType protocol) {
        this.protocol = protocol;
    }

    public IpType getRoamingProtocol() {
        return roamingProtocol;
    }

    public void setRoamingProtocol(IpType roamingProtocol) {
        this.roamingProtocol = roamingProtocol;
    }

    public boolean isCarrierEnabled() {
        return carrierEnabled;
    }

    public void setCarrierEnabled(boolean carrierEnabled) {
        this.carrierEnabled = carrierEnabled;
    }

    public RadioTechnology getBearer() {
        return bearer;
    }

    public void setBearer(RadioTechnology bearer) {
        this.bearer = bearer;
    }

    public MvnoType getMvnoType() {
        return mvnoType;
    }

    public void setMvnoType(MvnoType mvnoType) {
        this.mvnoType = mvnoType;
    }

    public String getMvnoMatchData() {
        return mvnoMatchData;
    }

    public void setMvnoMatchData(String mvnoMatchData) {
        this.mvnoMatchData = mvnoMatchData;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    /**
     * Although they are declared after the accessors, these three fields are not last on the wire:
     * mcc and mnc are written right after mmsc, and mmsProtocol right after mmsPort.
     */
    private String mmsProtocol;

    private String mcc;

    private String mnc;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(apn);
        dest.writeString(proxy);
        dest.writeString(port);
        dest.writeString(user);
        dest.writeString(server);
        dest.writeString(password);
        dest.writeString(mmsc);
        dest.writeString(mcc);
        dest.writeString(mnc);
        dest.writeString(mmsProxy);
        dest.writeString(mmsPort);
        dest.writeString(mmsProtocol);
        // A null authType is written as NONE's code 0, so the reader never needs to handle a
        // missing value.
        dest.writeInt((authType != null ? authType : AuthType.NONE).getValue());
        dest.writeString(types);
        // A null protocol or roamingProtocol is written as "IP", which IpType.fromValue maps back
        // to IPV4.
        dest.writeString((protocol != null ? protocol : IpType.IPV4).getValue());
        dest.writeString((roamingProtocol != null ? roamingProtocol : IpType.IPV4).getValue());
        // Parcel has no boolean write here, so the flag travels as an int, and readFields treats
        // only 1 as true.
        dest.writeInt(carrierEnabled ? 1 : 0);
        // A null bearer is written as 0, which reads back as UNSPECIFIED.
        dest.writeInt((bearer != null ? bearer : RadioTechnology.UNSPECIFIED).getValue());
        dest.writeString((mvnoType != null ? mvnoType : MvnoType.NONE).getValue());
        dest.writeString(mvnoMatchData);
        dest.writeString(carrierId);
        dest.writeString(localizedName);
    }

    /**
     * Overwrites every field of this instance, starting from the parcel's current read position.
     */
    public void readFromParcel(Parcel source) {
        readFields(this, source);
    }

    /**
     * Parcelable requires this public static CREATOR; createFromParcel starts from a fresh
     * instance with the field defaults and then overwrites every field from the parcel.
     */
    public static final Creator<ApnSetting> CREATOR = new Creator<ApnSetting>() {
        @Override
        public ApnSetting createFromParcel(Parcel source) {
            ApnSetting setting = new ApnSetting();
            readFields(setting, source);
            return setting;
        }

        @Override
        public ApnSetting[] newArray(int size) {
            return new ApnSetting[size];
        }
    };

    // Reads the fields in the same order as writeToParcel writes them
    private static void readFields(ApnSetting release, Parcel source) {
        release.name = source.readString();
        release.apn = source.readString();
        release.proxy = source.readString();
        release.port = source.readString();
        release.user = source.readString();
        release.server = source.readString();
        release.password = source.readString();
        release.mmsc = source.readString();
        release.mcc = source.readString();
        release.mnc = source.readString();
        release.mmsProxy = source.readString();
        release.mmsPort = source.readString();
        release.mmsProtocol = source.readString();
        // Codes pass through AuthType.fromValue, so a code outside the known range becomes UNKNOWN
        // instead of failing.
        release.authType = AuthType.fromValue(source.readInt());
        release.types = source.readString();
        release.protocol = IpType.fromValue(source.readString());
        release.roamingProtocol = IpType.fromValue(source.readString());
        // Any int other than 1, including a stray 2, reads back as false.
        release.carrierEnabled = source.readInt() == 1;
        release.bearer = RadioTechnology.fromValue(source.readInt());
        release.mvnoType = MvnoType.fromValue(source.readString());
        release.mvnoMatchData = source.readString();
        release.carrierId = source.readString();
        release.localizedName = source.readString();
    }
}
