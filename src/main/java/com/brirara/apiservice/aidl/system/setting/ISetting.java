/*
 * Defines a Binder call contract of 26 methods, each returning an int, together with the client
 * and server halves that carry those calls between processes. A caller turns an IBinder into an
 * ISetting with Stub.asInterface. If the Stub lives in the same process, asInterface returns that
 * Stub directly; otherwise it wraps the IBinder in a Proxy. Each Proxy method writes the interface
 * token and its arguments into a Parcel, sends them under a fixed transaction code, and reads back
 * an exception header, the int result and any output. Stub.onTransact handles the other side: it
 * unpacks the same layout, dispatches on the same code to the abstract methods a subclass
 * implements, and writes the reply. A static fallback shared by all proxies answers a call only
 * when transact returns false.
 */
package com.brirara.apiservice.aidl.system.setting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.DeviceStatus;
import com.brirara.apiservice.aidl.data.EthernetInfo;
import com.brirara.apiservice.aidl.data.InfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Across a process boundary, object and list parameters are outputs only: the proxy never writes
 * their contents into the request, and the reply fills them after the call. When asInterface
 * returns a same-process Stub, the caller's own objects go straight to the implementation with no
 * parceling. The two paths therefore differ in what the implementation sees in those parameters.
 */
public interface ISetting extends IInterface {

    /**
     * Travels as a 64-bit long; onTransact reads it back with readLong, so both sides must keep
     * that width or every later field shifts.
     */
    int setTimeout(long timeout) throws RemoteException;

    /**
     * The caller's list is not sent. The server starts from a new empty list, and its elements are
     * read into this list when the reply arrives.
     */
    int queryItems(List<TimeZoneInfo> list) throws RemoteException;

    int listConfigs(List<InfoData> list) throws RemoteException;

    int listInfos(List<CountryInfo> list) throws RemoteException;

    int listItems(List<InputMethodEntry> list) throws RemoteException;

    int queryConfigs(List<InfoData> list) throws RemoteException;

    int getStatusCode() throws RemoteException;

    int getVersionCode() throws RemoteException;

    int loadSetting(TimeZoneInfo timeZoneInfo) throws RemoteException;

    /**
     * The two strings travel in declared order, fileName then text, and the server reads them in
     * that same order.
     */
    int saveSetting(String fileName, String text) throws RemoteException;

    int updateSetting(String key, String value) throws RemoteException;

    int fetchItem(InputMethodEntry parcel) throws RemoteException;

    int setDebugMode(boolean enable) throws RemoteException;

    int setAutoRefresh(boolean enable) throws RemoteException;

    int setBeepEnabled(boolean enable) throws RemoteException;

    int setLogEnabled(boolean enable) throws RemoteException;

    int getDeviceInfo(EthernetInfo ethernetInfo) throws RemoteException;

    int getStatus(DeviceStatus deviceStatus) throws RemoteException;

    int setBrightness(int brightness) throws RemoteException;

    /**
     * Unlike most getters here, this one sends its int argument to the server; the only value
     * returned is the int result.
     */
    int getBrightness(int brightness) throws RemoteException;

    int readConfig(InfoData parcel) throws RemoteException;

    /**
     * Although the name suggests a write, the InfoData argument is handled like readConfig's:
     * nothing from it is sent, and the reply refills it.
     */
    int writeConfig(InfoData parcel) throws RemoteException;

    /**
     * Only the int result comes back; no string is written to the reply for this call.
     */
    int getStringValue(String key) throws RemoteException;

    int removeKey(String key) throws RemoteException;

    int hasKey(String key) throws RemoteException;

    /**
     * The three ints are written as code, x, y and read back in that order; swapping parameters
     * here without changing both halves would mix up the values.
     */
    int setPosition(int code, int x, int y) throws RemoteException;

    /**
     * Serving half. A subclass supplies the 26 methods, and incoming calls reach them through
     * onTransact. Because it extends Binder, the object itself is the IBinder handed to clients.
     */
    abstract class Stub extends Binder implements ISetting {
        /**
         * One code per method. Proxy and onTransact use the literal numbers instead of these
         * names, so changing a code here also requires changing the matching switch case and
         * transact call. Codes 1 through 26 are each used once and are not declared in numeric
         * order.
         */
        static final int TRANSACTION_saveSetting = 10;
        static final int TRANSACTION_listInfos = 11;
        static final int TRANSACTION_fetchItem = 12;
        static final int TRANSACTION_updateSetting = 13;
        static final int TRANSACTION_listItems = 14;
        static final int TRANSACTION_setAutoRefresh = 15;
        static final int TRANSACTION_removeKey = 16;
        static final int TRANSACTION_getStatusCode = 17;
        static final int TRANSACTION_getVersionCode = 18;
        static final int TRANSACTION_setBeepEnabled = 19;
        static final int TRANSACTION_hasKey = 20;
        static final int TRANSACTION_writeConfig = 21;
        static final int TRANSACTION_getBrightness = 22;
        static final int TRANSACTION_setLogEnabled = 24;
        static final int TRANSACTION_queryConfigs = 23;
        static final int TRANSACTION_setTimeout = 26;
        static final int TRANSACTION_getDeviceInfo = 25;
        static final int TRANSACTION_loadSetting = 2;
        static final int TRANSACTION_queryItems = 1;
        static final int TRANSACTION_getStringValue = 3;
        static final int TRANSACTION_setDebugMode = 4;
        static final int TRANSACTION_setPosition = 5;
        static final int TRANSACTION_getStatus = 6;
        static final int TRANSACTION_readConfig = 8;
        static final int TRANSACTION_setBrightness = 7;
        static final int TRANSACTION_listConfigs = 9;
        /**
         * Interface token. Every proxy call writes this string first, and each numbered case
         * checks it before reading arguments, so client and server builds must carry the identical
         * string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.setting.USetting";
        /**
         * Registers this object under the token. Without this, queryLocalInterface on this Binder
         * would return nothing, and a same-process caller would be given a Proxy that parcels
         * every call.
         */
        public Stub() {
            this.attachInterface(this, "com.brirara.apiservice.aidl.system.setting.USetting");
        }
        /**
         * Returns the fallback stored on Proxy. It stays null until setDefaultImpl succeeds.
         */
        public static ISetting getDefaultImpl() {
            return ISetting.Stub.Proxy.defaultImpl;
        }
        /**
         * The usual entry point for a client holding an IBinder from a service connection.
         */
        public static ISetting asInterface(IBinder binder) {
            // A null binder gives a null interface rather than a Proxy around null.
            if(binder == null) {
                return null;
            } else {
                // For a local Stub this returns the object registered in the constructor, and that
                // object is used directly. For a remote binder it returns null, and a new Proxy is
                // built on each call, so two calls give two distinct Proxy objects over the same
                // binder.
                IInterface iInterface = binder.queryLocalInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                return (ISetting)((iInterface != null && iInterface instanceof ISetting)?(ISetting)iInterface:new ISetting.Stub.Proxy(binder));
            }
        }
        /**
         * Runs for every incoming call. Each numbered case checks the token, reads arguments in
         * the order the proxy wrote them, and calls the implementation. It then writes the
         * no-exception header, the int result and any output, which is the order the proxy reads
         * them back. Returning true reports the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holds the int result of whichever method the current case calls.
            int i;
            switch(code) {
                case 1:
                    // Reads the token the proxy wrote first and rejects the call if it differs
                    // from the expected string, before any argument is touched.
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // A fresh list instead of data read from the request, since the proxy sends no
                    // elements. Whatever the implementation adds goes back to the caller.
                    ArrayList timeZoneList = new ArrayList();
                    i = this.queryItems(timeZoneList);
                    reply.writeNoException();
                    reply.writeInt(i);
                    // Written after the result int. The proxy calls readInt before readTypedList,
                    // so this order must not change.
                    reply.writeTypedList(timeZoneList);
                    return true;
                case 2:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // The implementation fills a newly built object; nothing about the caller's
                    // TimeZoneInfo arrived in the request.
                    TimeZoneInfo timeZoneInfo = new TimeZoneInfo();
                    i = this.loadSetting(timeZoneInfo);
                    reply.writeNoException();
                    reply.writeInt(i);
                    // Non-null marker. The proxy reads it and only calls readFromParcel when it is
                    // non-zero; this Stub always writes 1.
                    reply.writeInt(1);
                    // Flag 1 is the Parcelable return-value write flag, passed because the object
                    // is being returned to the caller.
                    timeZoneInfo.writeToParcel(reply, 1);
                    return true;
                case 3:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // The key string is the only argument; no string is returned.
                    i = this.getStringValue(data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 4:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Any non-zero int becomes true; the proxy sends 1 or 0.
                    i = this.setDebugMode(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 5:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Java evaluates arguments left to right, so the three readInt calls take
                    // code, x and y in the order the proxy wrote them. For example, a request
                    // carrying 3, 100, 40 calls setPosition(3, 100, 40).
                    i = this.setPosition(data.readInt(),data.readInt(),data.readInt());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 6:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Same output pattern as case 2: a new object, filled by the implementation,
                    // sent after a 1 marker.
                    DeviceStatus deviceStatus = new DeviceStatus();
                    i = this.getStatus(deviceStatus);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeInt(1);
                    deviceStatus.writeToParcel(reply, 1);
                    return true;
                case 7:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // The brightness int is passed through unchecked; any range rule belongs to
                    // the implementation.
                    i = this.setBrightness(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 8:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // The caller's InfoData is not read from the request; a new one is filled and
                    // returned.
                    InfoData readData = new InfoData();
                    i = this.readConfig(readData);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeInt(1);
                    readData.writeToParcel(reply, 1);
                    return true;
                case 9:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Empty to start; the implementation's entries are returned as a typed list of
                    // InfoData.
                    ArrayList configList = new ArrayList();
                    i = this.listConfigs(configList);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeTypedList(configList);
                    return true;
                case 10:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Left-to-right evaluation makes the first readString fileName and the second
                    // text, matching the proxy's write order.
                    i = this.saveSetting(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 11:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Output list of CountryInfo, built here because the proxy sends no elements.
                    ArrayList countryList = new ArrayList();
                    i = this.listInfos(countryList);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeTypedList(countryList);
                    return true;
                case 12:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Output object: the implementation fills it, and it travels back behind the 1
                    // marker.
                    InputMethodEntry inputMethodEntry = new InputMethodEntry();
                    i = this.fetchItem(inputMethodEntry);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeInt(1);
                    inputMethodEntry.writeToParcel(reply, 1);
                    return true;
                case 13:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // key is read before value, matching the proxy.
                    i = this.updateSetting(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 14:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Output list of InputMethodEntry, filled by the implementation and returned
                    // after the result.
                    ArrayList inputMethodList = new ArrayList();
                    i = this.listItems(inputMethodList);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeTypedList(inputMethodList);
                    return true;
                case 15:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Boolean decoding as in case 4.
                    i = this.setAutoRefresh(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 16:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Only the key is read; the reply carries just the int result.
                    i = this.removeKey(data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 17:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // No arguments beyond the token.
                    i = this.getStatusCode();
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 18:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    i = this.getVersionCode();
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 19:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Any non-zero int means enabled.
                    i = this.setBeepEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 20:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Only the int result answers the lookup; no extra value is written.
                    i = this.hasKey(data.readString());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 21:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // The implementation receives a new InfoData, not the caller's, and whatever
                    // it holds afterwards is sent back and read into the caller's object.
                    InfoData writeData = new InfoData();
                    i = this.writeConfig(writeData);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeInt(1);
                    writeData.writeToParcel(reply, 1);
                    return true;
                case 22:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Reads the int the proxy sent with this getter.
                    i = this.getBrightness(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 23:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Has the same reply shape as case 9, but the code is different, so the two
                    // calls reach different implementation methods.
                    ArrayList queryList = new ArrayList();
                    i = this.queryConfigs(queryList);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeTypedList(queryList);
                    return true;
                case 24:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Boolean decoding as in case 4.
                    i = this.setLogEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 25:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Output object, returned behind a 1 marker like the other object outputs.
                    EthernetInfo ethernetInfo = new EthernetInfo();
                    i = this.getDeviceInfo(ethernetInfo);
                    reply.writeNoException();
                    reply.writeInt(i);
                    reply.writeInt(1);
                    ethernetInfo.writeToParcel(reply, 1);
                    return true;
                case 26:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.setting.USetting");
                    // readLong matches the proxy's writeLong; reading an int here would take only
                    // part of the value.
                    i = this.setTimeout(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                // Answers with the token string alone. Unlike the numbered cases, it neither
                // checks the token nor writes the no-exception header.
                case 1598968902:
                    reply.writeString("com.brirara.apiservice.aidl.system.setting.USetting");
                    return true;
                default:
                    // Any code not listed falls to Binder's own handling. When that returns false,
                    // the proxy's transact also returns false and the fallback path can run.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        /**
         * Set-once. The fallback is stored only when none is set yet and the argument is non-null.
         * For example, a first call with implementation A returns true; a later call with B
         * returns false and A stays. The value is static, so it serves every Proxy in the process.
         */
        public static boolean setDefaultImpl(ISetting settingImpl) {
            if(ISetting.Stub.Proxy.defaultImpl == null && settingImpl != null) {
                ISetting.Stub.Proxy.defaultImpl = settingImpl;
                return true;
            } else {
                return false;
            }
        }
        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, which is what lets a service return it directly.
            return this;
        }
        /**
         * Client half that stands in for a remote Stub. Every method has the same shape: obtain
         * two Parcels, write the token and arguments, and transact synchronously with flags 0. It
         * then reads the exception header, the int result and any outputs, and recycles both
         * Parcels in finally.
         */
        private static class Proxy implements ISetting {
            /**
             * Static, so one fallback is shared by every Proxy instance. Only setDefaultImpl
             * assigns it.
             */
            public static ISetting defaultImpl;
            /**
             * Remote binder every call is sent through. asBinder returns this rather than the
             * Proxy.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public int setTimeout(long timeout) throws RemoteException {
                // Parcels come from a pool and must be recycled exactly once, which the finally
                // block does on every path.
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    // The long follows the token, matching readLong in case 26.
                    data.writeLong(timeout);
                    // transact returns false when the remote did not handle the code. Only then,
                    // and only if a fallback is set, is the call repeated on the fallback with the
                    // same arguments. Without a fallback, execution continues to read the reply.
                    if(!this.mRemote.transact(26, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().setTimeout(timeout);
                        return result;
                    }
                    // Rethrows an exception the server reported in the header; otherwise it moves
                    // past the header so the next read gets the result.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    // Runs after the early fallback return and after exceptions too. Neither
                    // Parcel may be used after this.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int queryItems(List<TimeZoneInfo> list) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(1, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().queryItems(list);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                    // Reads the server's elements into the caller's list using
                    // TimeZoneInfo.CREATOR. This must come after readInt because the server wrote
                    // the result first.
                    reply.readTypedList(list, TimeZoneInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int listConfigs(List<InfoData> list) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(9, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().listConfigs(list);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                    reply.readTypedList(list, InfoData.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int listInfos(List<CountryInfo> list) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(11, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().listInfos(list);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                    reply.readTypedList(list, CountryInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int listItems(List<InputMethodEntry> list) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(14, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().listItems(list);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                    reply.readTypedList(list,InputMethodEntry.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int queryConfigs(List<InfoData> list) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(23, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().queryConfigs(list);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                    reply.readTypedList(list,InfoData.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getStatusCode() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(17, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().getStatusCode();
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getVersionCode() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(18, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().getVersionCode();
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int loadSetting(TimeZoneInfo setting) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(2, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().loadSetting(setting);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                    // The Stub in this file always writes 1 here, so the object is refilled. A 0
                    // from another server would leave it unchanged while the result still returns.
                    if(reply.readInt() != 0) {
                        setting.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int saveSetting(String fileName, String text) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeString(fileName);
                    data.writeString(text);
                    if(!this.mRemote.transact(10, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().saveSetting(fileName, text);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int updateSetting(String key, String value) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeString(key);
                    data.writeString(value);
                    if(!this.mRemote.transact(13, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().updateSetting(key, value);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so comparing or linking on it refers to the server
                // object, not this Proxy.
                return this.mRemote;
            }

            /**
             * Reports the same token string that every call writes.
             */
            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.system.setting.USetting";
            }
            @Override
            public int fetchItem(InputMethodEntry parcel) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(12, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().fetchItem(parcel);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        parcel.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int setDebugMode(boolean enable) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    // Encodes true as 1 and false as 0; case 4 treats any non-zero as true.
                    data.writeInt(enable ? 1 : 0);
                    if(!this.mRemote.transact(4, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().setDebugMode(enable);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int setAutoRefresh(boolean enable) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeInt(enable ? 1 : 0);
                    if(!this.mRemote.transact(15, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().setAutoRefresh(enable);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int setBeepEnabled(boolean enable) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeInt(enable ? 1 : 0);
                    if(!this.mRemote.transact(19, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().setBeepEnabled(enable);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int setLogEnabled(boolean enable) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeInt(enable ? 1 : 0);
                    if(!this.mRemote.transact(24, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().setLogEnabled(enable);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getDeviceInfo(EthernetInfo ethernetInfo) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(25, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().getDeviceInfo(ethernetInfo);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        ethernetInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getStatus(DeviceStatus deviceStatus) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(6, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().getStatus(deviceStatus);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        deviceStatus.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int setBrightness(int brightness) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeInt(brightness);
                    if(!this.mRemote.transact(7, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().setBrightness(brightness);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getBrightness(int brightness) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeInt(brightness);
                    if(!this.mRemote.transact(22, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().getBrightness(brightness);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int readConfig(InfoData parcel) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(8, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().readConfig(parcel);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        parcel.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int writeConfig(InfoData parcel) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    if(!this.mRemote.transact(21, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().writeConfig(parcel);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        parcel.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getStringValue(String key) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeString(key);
                    if(!this.mRemote.transact(3, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().getStringValue(key);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int removeKey(String key) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeString(key);
                    if(!this.mRemote.transact(16, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().removeKey(key);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int hasKey(String key) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeString(key);
                    if(!this.mRemote.transact(20, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().hasKey(key);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int setPosition(int code, int x, int y) throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.setting.USetting");
                    data.writeInt(code);
                    data.writeInt(x);
                    data.writeInt(y);
                    if(!this.mRemote.transact(5, data, reply, 0) && ISetting.Stub.getDefaultImpl() != null) {
                        result = ISetting.Stub.getDefaultImpl().setPosition(code,x,y);
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }


        }
    }
    /**
     * Does nothing: every method returns 0 and leaves any list or object argument untouched, and
     * asBinder returns null. Passed to setDefaultImpl, it makes an unhandled remote call return 0
     * with its outputs left as the caller supplied them.
     */
    class DefaultImpl implements ISetting {

        @Override
        public int setTimeout(long timeout) throws RemoteException {
            // Returns 0 for any timeout, which a caller cannot tell apart from a server that
            // returned 0.
            return 0;
        }

        @Override
        public int queryItems(List<TimeZoneInfo> list) throws RemoteException {
            // The list stays as the caller passed it, so a caller that reuses lists may see old
            // entries.
            return 0;
        }

        @Override
        public int listConfigs(List<InfoData> list) throws RemoteException {
            return 0;
        }

        @Override
        public int listInfos(List<CountryInfo> list) throws RemoteException {
            return 0;
        }

        @Override
        public int listItems(List<InputMethodEntry> list) throws RemoteException {
            return 0;
        }

        @Override
        public int queryConfigs(List<InfoData> list) throws RemoteException {
            return 0;
        }

        @Override
        public int getStatusCode() throws RemoteException {
            return 0;
        }

        @Override
        public int getVersionCode() throws RemoteException {
            return 0;
        }

        @Override
        public int loadSetting(TimeZoneInfo setting) throws RemoteException {
            return 0;
        }

        @Override
        public int saveSetting(String fileName, String text) throws RemoteException {
            return 0;
        }

        @Override
        public int updateSetting(String key, String value) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // With no binder, code that calls asBinder on this object gets null rather than a
            // handle.
            return null;
        }

        @Override
        public int fetchItem(InputMethodEntry parcel) throws RemoteException {
            return 0;
        }

        @Override
        public int setDebugMode(boolean enable) throws RemoteException {
            return 0;
        }

        @Override
        public int setAutoRefresh(boolean enable) throws RemoteException {
            return 0;
        }

        @Override
        public int setBeepEnabled(boolean enable) throws RemoteException {
            return 0;
        }

        @Override
        public int setLogEnabled(boolean enable) throws RemoteException {
            return 0;
        }

        @Override
        public int getDeviceInfo(EthernetInfo ethernetInfo) throws RemoteException {
            // ethernetInfo is left unchanged, unlike the remote path, where the reply overwrites
            // it.
            return 0;
        }

        @Override
        public int getStatus(DeviceStatus deviceStatus) throws RemoteException {
            // deviceStatus keeps whatever state the caller gave it.
            return 0;
        }

        @Override
        public int setBrightness(int brightness) throws RemoteException {
            return 0;
        }

        @Override
        public int getBrightness(int brightness) throws RemoteException {
            return 0;
        }

        @Override
        public int readConfig(InfoData parcel) throws RemoteException {
            return 0;
        }

        @Override
        public int writeConfig(InfoData parcel) throws RemoteException {
            // The InfoData is not modified here.
            return 0;
        }

        @Override
        public int getStringValue(String key) throws RemoteException {
            return 0;
        }

        @Override
        public int removeKey(String key) throws RemoteException {
            return 0;
        }

        @Override
        public int hasKey(String key) throws RemoteException {
            return 0;
        }

        @Override
        public int setPosition(int code, int x, int y) throws RemoteException {
            // The position values are ignored; 0 is returned for any code, x and y.
            return 0;
        }
    }
}
