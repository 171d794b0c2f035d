/*
 * Declares a remote interface of many device calls together with the Binder code that carries each
 * call between processes. A caller gets an IUPinpad from UPinpadStub.asInterface: in the service's
 * own process it receives the implementing object itself, and elsewhere it receives a
 * UPinpadProxy. The proxy writes each call's arguments into a Parcel, sends it under a fixed
 * transaction code and decodes the reply. On the service side, UPinpadStub.onTransact maps the
 * code back to the matching abstract method, reads the arguments in the order the proxy wrote them
 * and writes results in the order the proxy reads them. Stub and proxy share the descriptor string
 * and the code numbers, so any change to one side must be made to the other.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.BlockData;
import com.brirara.apiservice.aidl.data.EthernetInfo;
import com.brirara.apiservice.aidl.data.InfoData;

import java.util.List;

/**
 * Each method is one Binder transaction, handled by the proxy on the calling side and by
 * onTransact on the service side. Every method declares RemoteException, which the proxy raises
 * when the transaction fails or when the service side reports an exception in its reply.
 */
public interface IUPinpad extends IInterface {
    /**
     * Sent as transaction 26 with the int as the only argument. The reply int is read back as true
     * for any non-zero value, so a reply of 1 or of 2 both give true.
     */
    boolean beep(int i) throws RemoteException;

    /**
     * Transaction 58. A null FlagPair goes over as a single 0 marker and reaches the
     * implementation as null; otherwise a 1 marker comes first, followed by the flattened object.
     */
    boolean checkAccount(FlagPair flagPair) throws RemoteException;

    /**
     * Transaction 61. The wire order is the optional PinEntryParams, then the byte array, then the
     * boolean as 1 or 0, and the service reads them back in that same order.
     */
    boolean checkCard(PinEntryParams pinEntryParams, byte[] bytes, boolean flag) throws RemoteException;

    /**
     * Transaction 56. The char travels as an int, followed by three optional objects, each behind
     * its own presence marker, and then the byte array. blockData is output only: its current
     * contents are never sent, and the proxy refills it from the reply, so the caller must pass a
     * non-null object.
     */
    boolean checkCardPin(char c, PinEntryParams pinEntryParams, PinEntryParams pinEntryParams2, PinKeyParams pinKeyParams, byte[] bytes, BlockData blockData) throws RemoteException;

    /**
     * Transaction 41. The array may be null, because Parcel's byte-array encoding carries a null
     * form, and the service then receives null.
     */
    boolean checkData(byte[] bytes) throws RemoteException;

    /**
     * Transaction 48. The proxy sends two optional PinEntryParams, the int, an optional
     * PinKeyParams and two byte arrays, all as inputs; only the boolean comes back.
     */
    boolean checkDualPin(PinEntryParams pinEntryParams, PinEntryParams pinEntryParams2, int i, PinKeyParams pinKeyParams, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 43. The char and both ints go first, then the optional PinKeyParams, then the
     * array. blockData is output only and is overwritten from the reply after the boolean has been
     * read.
     */
    boolean checkEncryptedPin(char c, int i, int j, PinKeyParams pinKeyParams, byte[] bytes, BlockData blockData) throws RemoteException;

    /**
     * Transaction 10: one int in, and a boolean out that is read as non-zero.
     */
    boolean checkKey(int i) throws RemoteException;

    /**
     * Transaction 60. The char is widened to an int for the wire and cast back on the service
     * side, so no value is lost; for example, 'A' goes over as 65 and comes back as 'A'. The int
     * follows it.
     */
    boolean checkKeyIndex(char c, int i) throws RemoteException;

    /**
     * Transaction 71. The wire order is int, optional PinEntryParams, int, optional PinKeyParams,
     * and then the two arrays.
     */
    boolean checkPinBlock(int i, PinEntryParams pinEntryParams, int j, PinKeyParams pinKeyParams, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 47. The only argument is optional and goes over behind a 1 or 0 presence marker.
     */
    boolean checkPinCard(PinEntryParams pinEntryParams) throws RemoteException;

    /**
     * Transaction 68. All four object arguments are optional and input only, and each is preceded
     * by its own marker, so a null ByteArrayPair still costs one int on the wire.
     */
    boolean checkPinWithAuth(int i, PinEntryParams pinEntryParams, PinEntryParams pinEntryParams2, PinKeyParams pinKeyParams, ByteArrayPair byteArrayPair) throws RemoteException;

    /**
     * Transaction 12: three ints and then two arrays, in that order. On the service side this code
     * is tested before any of the switch statements.
     */
    boolean checkSignature(int i, int j, int k, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 2. Only the interface token is sent, and the reply holds a single boolean int.
     */
    boolean close() throws RemoteException;

    /**
     * Transaction 17. The optional BytePairFlags sits between the int and the two arrays. The
     * reply is a byte array, which is null when the service side returns null.
     */
    byte[] computeMacWithKey(int i, BytePairFlags bytePairFlags, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 65. The Bundle goes last, after the three ints, behind a presence marker.
     */
    byte[] computeResult(int i, int j, int k, Bundle bundle) throws RemoteException;

    /**
     * Transaction 81. The int result is read from the reply before blockData is refilled, which
     * matches the order in which the service side writes them.
     */
    int readCharWithBundle(char c, Bundle bundle, BlockData blockData) throws RemoteException;

    /**
     * Transaction 34. keyBlock is an optional input, and cardResponse is output only; the proxy
     * fills cardResponse in place, so it must be non-null.
     */
    int readConfig(int i, KeyBlock keyBlock, CardResponse cardResponse) throws RemoteException;

    /**
     * Transaction 35. The int and both arrays are inputs. signatureResult is output only and is
     * filled after the int result is read.
     */
    int readExtendedData(int i, byte[] bytes, byte[] extraBytes, SignatureResult signatureResult) throws RemoteException;

    /**
     * Transaction 33. Only the int is sent. byteArrayTriple is output only and is refilled after
     * the int result.
     */
    int readPinpadInfo(int i, ByteArrayTriple byteArrayTriple) throws RemoteException;

    /**
     * Transaction 74. The array is the only input. ethernetInfo is output only and is filled after
     * the int result.
     */
    int readRecord(byte[] bytes, EthernetInfo ethernetInfo) throws RemoteException;

    /**
     * Transaction 55. The wire order is the int, the optional PinEntryParams and the array, and an
     * int comes back.
     */
    int storeCardData(int i, PinEntryParams pinEntryParams, byte[] bytes) throws RemoteException;

    /**
     * Transaction 15. Three ints and then two arrays are sent, and a byte array is returned.
     */
    byte[] encryptBlock(int i, int j, int k, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 16: two ints followed by the array, with an array result.
     */
    byte[] encryptData(int i, int j, byte[] bytes) throws RemoteException;

    /**
     * Transaction 44. It uses the same layout as encryptData, two ints then the array, and only
     * the code differs.
     */
    byte[] decryptData(int i, int j, byte[] bytes) throws RemoteException;

    /**
     * Transaction 4. No input is sent. infoData is output only and is overwritten from the reply,
     * so its current contents never reach the service.
     */
    boolean fillResult(InfoData infoData) throws RemoteException;

    /**
     * Transaction 20. The listener is sent as a binder reference, which lets the service side call
     * back into the caller's process. A null listener is sent as a null binder.
     */
    void registerCallback(Bundle bundle, PinEntryListener pinEntryListener) throws RemoteException;

    /**
     * Transaction 28. Only the token is sent, and the reply is a boolean int.
     */
    boolean reset() throws RemoteException;

    /**
     * Transaction 46: an optional Bundle in and a boolean out.
     */
    boolean setConfig(Bundle bundle) throws RemoteException;

    /**
     * Transaction 25. The String may be null, because Parcel's string encoding has a null form.
     */
    boolean setText(int i, String text) throws RemoteException;

    /**
     * Transaction 75. The byte, the optional Bundle and the two arrays are inputs, written in that
     * order. ethernetInfo is output only.
     */
    int transformWithData(byte b, Bundle bundle, byte[] bytes, byte[] extraBytes, EthernetInfo ethernetInfo) throws RemoteException;

    /**
     * Transaction 78. The argument and the result are both optional Bundles, and each carries a
     * presence marker on its way across.
     */
    Bundle transformBundle(Bundle bundle) throws RemoteException;

    /**
     * Transaction 79. The optional Bundle comes first, then the EnumKeyInfoListener as a binder
     * reference.
     */
    void setBundleCallback(Bundle bundle, EnumKeyInfoListener enumKeyInfoListener) throws RemoteException;

    /**
     * Transaction 80: an optional Bundle in and a boolean out.
     */
    boolean verifyBundle(Bundle bundle) throws RemoteException;

    /**
     * Transaction 36. Two ints and an array are sent, and the int result is passed back unchanged.
     */
    int updateKey(int i, int j, byte[] bytes) throws RemoteException;

    /**
     * Transaction 40: a possibly null array in and a boolean out.
     */
    boolean verifyData(byte[] bytes) throws RemoteException;

    /**
     * Transaction 42: the int and then two arrays.
     */
    boolean verifyKeyData(int i, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 70. It uses the same layout as verifyKeyData under its own code.
     */
    boolean verifyMac(int i, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 39. Only the token is sent. All three BlockData objects are outputs, refilled
     * from the reply in argument order, so all three must be non-null.
     */
    boolean verifyThreeKeys(BlockData blockData, BlockData blockData2, BlockData blockData3) throws RemoteException;

    /**
     * Transaction 53. Two optional objects, each with its own marker, are followed by two arrays.
     */
    byte[] generateMac(PinEntryParams pinEntryParams, BytePairFlags bytePairFlags, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 62. The boolean is sent as 1 or 0 after the optional object, and a byte array
     * comes back.
     */
    byte[] getCardData(PinEntryParams pinEntryParams, boolean flag) throws RemoteException;

    /**
     * Transaction 50. The optional PinEntryParams is the only argument.
     */
    byte[] getCardInfo(PinEntryParams pinEntryParams) throws RemoteException;

    /**
     * Transaction 52. The int precedes the optional PinEntryParams, and the array comes last.
     */
    byte[] getEncryptedPin(int i, PinEntryParams pinEntryParams, byte[] bytes) throws RemoteException;

    /**
     * Transaction 30. The reply carries a presence marker, so a null Bundle from the service side
     * comes back here as null.
     */
    Bundle getInfo() throws RemoteException;

    /**
     * Transaction 77. The char is written after the optional PinEntryParams. blockData is output
     * only and is refilled after the int result.
     */
    int getCharData(int i, PinEntryParams pinEntryParams, char c, BlockData blockData) throws RemoteException;

    /**
     * Transaction 73. An int is returned for the possibly null array.
     */
    int getDataLength(byte[] bytes) throws RemoteException;

    /**
     * Transaction 72: a single byte, then an optional Bundle.
     */
    int getDataSize(byte b, Bundle bundle) throws RemoteException;

    /**
     * Transaction 32. The list travels as a typed list, so on the calling side its elements are
     * rebuilt with InfoData.CREATOR into a new list.
     */
    List<InfoData> getTableEntries(byte b) throws RemoteException;

    /**
     * Transaction 76. No input is sent. The int result is read first, and blockData is refilled
     * after it.
     */
    int getPinStatus(BlockData blockData) throws RemoteException;

    /**
     * Transaction 31. No input is sent, and the PinData list is rebuilt with PinData.CREATOR.
     */
    List<PinData> getKeyList() throws RemoteException;

    /**
     * Transaction 14: an int in and a byte array out.
     */
    byte[] getKeyCheck(int i) throws RemoteException;

    /**
     * Transaction 66: two ints in and a byte array out.
     */
    byte[] getKeyData(int i, int j) throws RemoteException;

    /**
     * Transaction 7: an int in and a byte array out.
     */
    byte[] getKeyInfo(int i) throws RemoteException;

    /**
     * Transaction 57: an int, the optional PinEntryParams, then the array.
     */
    byte[] getMacForCard(int i, PinEntryParams pinEntryParams, byte[] bytes) throws RemoteException;

    /**
     * Transaction 51: the optional PinEntryParams, two ints, then two arrays.
     */
    byte[] getMacWithCard(PinEntryParams pinEntryParams, int i, int j, byte[] bytes, byte[] extraBytes) throws RemoteException;

    /**
     * Transaction 59. Both chars are sent as ints in declaration order, c before d, after the
     * optional PinEntryParams and before the array.
     */
    byte[] getPinBlockWithKeys(PinEntryParams pinEntryParams, char c, char d, byte[] bytes) throws RemoteException;

    /**
     * Transaction 63. The optional PinEntryParams is the only argument.
     */
    byte[] getPinData(PinEntryParams pinEntryParams) throws RemoteException;

    /**
     * Transaction 64. The int and the optional PinEntryParams are inputs. The two BlockData
     * objects are outputs, filled in argument order after the boolean.
     */
    boolean getPinInfo(int i, PinEntryParams pinEntryParams, BlockData blockData, BlockData blockData2) throws RemoteException;

    /**
     * Transaction 18: one int in and a byte array out.
     */
    byte[] getRandom(int i) throws RemoteException;

    /**
     * Transaction 3. The int goes in, and a PinData list, which may be null, comes out.
     */
    List<PinData> getSlotList(int i) throws RemoteException;

    /**
     * Transaction 29. Only the token is sent, and the int in the reply is returned as is.
     */
    int getVersion() throws RemoteException;

    /**
     * Transaction 6: an int in and a boolean out.
     */
    boolean isKeyExists(int i) throws RemoteException;

    /**
     * Transaction 22: an int in and a boolean out.
     */
    boolean isReady(int i) throws RemoteException;

    /**
     * Transaction 38: an int in and a boolean out.
     */
    boolean isSupported(int i) throws RemoteException;

    /**
     * Transaction 1. Only the token is sent, and a boolean comes back.
     */
    boolean open() throws RemoteException;

    /**
     * Transaction 19: the int, an optional Bundle, then the listener as a binder reference.
     */
    void setPinParams(int i, Bundle bundle, PinEntryListener pinEntryListener) throws RemoteException;

    /**
     * Transaction 54: two optional objects, then the listener as a binder reference.
     */
    void setCardCallback(PinEntryParams pinEntryParams, Bundle bundle, PinEntryListener pinEntryListener) throws RemoteException;

    /**
     * Transaction 8. The char is widened to an int, and the call returns nothing beyond the
     * exception header.
     */
    void setMode(char c) throws RemoteException;

    /**
     * Transaction 9. The int is sent, and nothing is returned beyond the exception header.
     */
    void selectKey(int i) throws RemoteException;

    /**
     * Transaction 69: an int in and a byte array out.
     */
    byte[] getSerial(int i) throws RemoteException;

    /**
     * Transaction 67. The int is followed by three optional objects, each behind its own marker,
     * and then the boolean as 1 or 0. The byte array result may be null.
     */
    byte[] startPinInput(int i, PinEntryParams pinEntryParams, DataPair dataPair, DualByteArray dualByteArray, boolean flag) throws RemoteException;

    /**
     * Transaction 21. Two optional objects are inputs. byteTriplet is output only and is refilled
     * from the reply after the boolean.
     */
    boolean startTransaction(KeyRecord keyRecord, PinpadParams pinpadParams, ByteTriplet byteTriplet) throws RemoteException;

    /**
     * Transaction 5: an int and a possibly null array in, and a boolean out.
     */
    boolean storeKey(int i, byte[] bytes) throws RemoteException;

    /**
     * The service side extends this class and supplies the abstract methods. Binder delivers each
     * incoming transaction to onTransact, which decodes the arguments, calls the matching method
     * and encodes its result into the reply.
     */
    public static abstract class UPinpadStub extends Binder implements IUPinpad {
        /**
         * The interface token that every proxy call writes first and every service-side case
         * checks. asInterface uses it to look up a local implementation, so the token must be
         * identical on both sides.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.UPinpad";
        /**
         * These numbers are the transact codes. The proxy passes the numbers as literals rather
         * than through these constants, so a renumbering must be mirrored in the proxy's transact
         * calls and in the case labels. Codes 11, 13, 23, 24, 27, 37, 45 and 49 have no case and
         * reach Binder's base handling.
         */
        static final int TRANSACTION_beep = 26;
        static final int TRANSACTION_checkAccount = 58;
        static final int TRANSACTION_checkCard = 61;
        static final int TRANSACTION_checkCardPin = 56;
        static final int TRANSACTION_checkData = 41;
        static final int TRANSACTION_checkDualPin = 48;
        static final int TRANSACTION_checkEncryptedPin = 43;
        /**
         * Code 10 is followed by 12, and 11 has no case. The same kind of gap appears around 13,
         * 23, 24, 27, 37, 45 and 49.
         */
        static final int TRANSACTION_checkKey = 10;
        static final int TRANSACTION_checkKeyIndex = 60;
        static final int TRANSACTION_checkPinBlock = 71;
        static final int TRANSACTION_checkPinCard = 47;
        static final int TRANSACTION_checkPinWithAuth = 68;
        /**
         * Code 12 is the only one that onTransact tests with an if before entering its switch
         * statements.
         */
        static final int TRANSACTION_checkSignature = 12;
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_computeMacWithKey = 17;
        static final int TRANSACTION_computeResult = 65;
        static final int TRANSACTION_decryptData = 44;
        static final int TRANSACTION_encryptBlock = 15;
        static final int TRANSACTION_encryptData = 16;
        static final int TRANSACTION_fillResult = 4;
        static final int TRANSACTION_generateMac = 53;
        static final int TRANSACTION_getCardData = 62;
        static final int TRANSACTION_getCardInfo = 50;
        static final int TRANSACTION_getCharData = 77;
        static final int TRANSACTION_getDataLength = 73;
        static final int TRANSACTION_getDataSize = 72;
        static final int TRANSACTION_getEncryptedPin = 52;
        static final int TRANSACTION_getInfo = 30;
        static final int TRANSACTION_getKeyCheck = 14;
        static final int TRANSACTION_getKeyData = 66;
        static final int TRANSACTION_getKeyInfo = 7;
        static final int TRANSACTION_getKeyList = 31;
        static final int TRANSACTION_getMacForCard = 57;
        static final int TRANSACTION_getMacWithCard = 51;
        static final int TRANSACTION_getPinBlockWithKeys = 59;
        static final int TRANSACTION_getPinData = 63;
        static final int TRANSACTION_getPinInfo = 64;
        static final int TRANSACTION_getPinStatus = 76;
        static final int TRANSACTION_getRandom = 18;
        static final int TRANSACTION_getSerial = 69;
        static final int TRANSACTION_getSlotList = 3;
        static final int TRANSACTION_getTableEntries = 32;
        static final int TRANSACTION_getVersion = 29;
        static final int TRANSACTION_isKeyExists = 6;
        static final int TRANSACTION_isReady = 22;
        static final int TRANSACTION_isSupported = 38;
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_readCharWithBundle = 81;
        static final int TRANSACTION_readConfig = 34;
        static final int TRANSACTION_readExtendedData = 35;
        static final int TRANSACTION_readPinpadInfo = 33;
        static final int TRANSACTION_readRecord = 74;
        static final int TRANSACTION_registerCallback = 20;
        static final int TRANSACTION_reset = 28;
        static final int TRANSACTION_selectKey = 9;
        static final int TRANSACTION_setBundleCallback = 79;
        static final int TRANSACTION_setCardCallback = 54;
        static final int TRANSACTION_setConfig = 46;
        static final int TRANSACTION_setMode = 8;
        static final int TRANSACTION_setPinParams = 19;
        static final int TRANSACTION_setText = 25;
        static final int TRANSACTION_startPinInput = 67;
        static final int TRANSACTION_startTransaction = 21;
        static final int TRANSACTION_storeCardData = 55;
        static final int TRANSACTION_storeKey = 5;
        static final int TRANSACTION_transformBundle = 78;
        static final int TRANSACTION_transformWithData = 75;
        static final int TRANSACTION_updateKey = 36;
        static final int TRANSACTION_verifyBundle = 80;
        static final int TRANSACTION_verifyData = 40;
        static final int TRANSACTION_verifyKeyData = 42;
        static final int TRANSACTION_verifyMac = 70;
        static final int TRANSACTION_verifyThreeKeys = 39;

        /**
         * attachInterface records this object under DESCRIPTOR. Later queryLocalInterface calls
         * made within the same process can then find it, which lets asInterface skip the proxy.
         */
        public UPinpadStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into an IUPinpad, either the implementing object itself or a proxy
         * that marshals each call.
         */
        public static IUPinpad asInterface(IBinder iBinder) {
            // A null binder gives null rather than a proxy, so a caller must check the result
            // before use.
            if (iBinder == null) {
                return null;
            }
            // For a binder living in this process, this returns the object attached under
            // DESCRIPTOR; for a remote binder it returns null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object attached under the same descriptor but of
            // another type from being cast. Such an object, like any remote binder, is wrapped in
            // a proxy instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IUPinpad)) {
                // A new proxy is built on each call. A proxy holds only the binder, so several
                // proxies for one binder behave the same.
                return new UPinpadProxy(iBinder);
            }
            // In the same process the caller gets the implementation directly, and calls skip
            // Parcels altogether. An output object such as the InfoData given to fillResult is
            // then handed to the implementation as is, instead of the fresh object the stub would
            // create.
            return (IUPinpad) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The stub is its own binder, which the proxy on the far side targets through
            // transact.
            return this;
        }

        /**
         * Each branch checks the token, reads the arguments in the proxy's write order, calls the
         * method, writes the no-exception header and then the results. It returns true to report
         * the code as handled. Codes without a case go to the base class.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transaction 12 is decoded here, before any switch statement is reached.
            if (code == 12) {
                // enforceInterface reads the token the proxy wrote first and throws
                // SecurityException if it differs from DESCRIPTOR. The arguments start only after
                // the token, so this must come before any read.
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments from left to right, so the three ints and two arrays
                // are read in exactly the order the proxy wrote them.
                boolean checkSignature = checkSignature(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                // The proxy calls readException before reading any result, so this header must
                // come before the result int.
                reply.writeNoException();
                // The boolean goes over as 1 or 0, and the proxy treats any non-zero value as
                // true.
                reply.writeInt(checkSignature ? 1 : 0);
                return true;
            } else if (code != 1598968902) {
                // Only one case runs per transaction, so these locals are still null whenever a
                // case uses them. They stand in for optional arguments whose presence marker was 0
                // and are passed as null.
                Bundle configBundle = null;
                BytePairFlags bytePairFlags = null;
                Bundle pinParamsBundle = null;
                PinKeyParams pinKeyParams = null;
                KeyRecord keyRecord = null;
                PinpadParams pinpadParams = null;
                KeyBlock keyBlock = null;
                Bundle callbackBundle = null;
                ByteArrayPair byteArrayPair = null;
                PinEntryParams pinCardParams = null;
                PinEntryParams pinEntryParams = null;
                Bundle registerBundle = null;
                Bundle dataBundle = null;
                FlagPair flagPair = null;
                Bundle charBundle = null;
                Bundle sizeBundle = null;
                Bundle resultBundle = null;
                Bundle cardBundle = null;
                // The nested switch statements split the codes into bands: 1–10 here, then 14–22,
                // 25–26, 28–36, 38–44, 46–48, 50–62, 63–71 and 72–81. Any code outside all bands
                // falls through to the base class.
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        boolean open = open();
                        reply.writeNoException();
                        reply.writeInt(open ? 1 : 0);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        boolean close = close();
                        reply.writeNoException();
                        reply.writeInt(close ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // The int argument selects the list. The returned list may be null, and
                        // writeTypedList encodes null in a form that createTypedArrayList on the
                        // proxy side turns back into null.
                        List<PinData> slotList = getSlotList(data.readInt());
                        reply.writeNoException();
                        reply.writeTypedList(slotList);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // A fresh InfoData acts as the output argument. The caller's object is
                        // never sent, and the implementation fills this one instead.
                        InfoData infoData = new InfoData();
                        boolean fillResult = fillResult(infoData);
                        reply.writeNoException();
                        reply.writeInt(fillResult ? 1 : 0);
                        // A fixed 1 marker tells the proxy that an object follows. It is always 1
                        // here because the object created above is never null.
                        reply.writeInt(1);
                        // The flag 1 equals Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                        // object as a value being returned.
                        infoData.writeToParcel(reply, 1);
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        boolean storeKey = storeKey(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(storeKey ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isKeyExists = isKeyExists(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isKeyExists ? 1 : 0);
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] keyInfo = getKeyInfo(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(keyInfo);
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        // The proxy widened the char to an int, so this cast gives back the
                        // original char.
                        setMode((char) data.readInt());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        selectKey(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        boolean checkKey = checkKey(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(checkKey ? 1 : 0);
                        return true;
                    // Codes beyond 10 continue into the next band.
                    default:
                        switch (code) {
                            case 14:
                                data.enforceInterface(DESCRIPTOR);
                                byte[] keyCheck = getKeyCheck(data.readInt());
                                reply.writeNoException();
                                reply.writeByteArray(keyCheck);
                                return true;
                            case 15:
                                data.enforceInterface(DESCRIPTOR);
                                byte[] encryptBlock = encryptBlock(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                                reply.writeNoException();
                                reply.writeByteArray(encryptBlock);
                                return true;
                            case 16:
                                data.enforceInterface(DESCRIPTOR);
                                byte[] encryptData = encryptData(data.readInt(), data.readInt(), data.createByteArray());
                                reply.writeNoException();
                                reply.writeByteArray(encryptData);
                                return true;
                            case 17:
                                data.enforceInterface(DESCRIPTOR);
                                int macIndex = data.readInt();
                                // A presence marker of 0 means no object follows, and
                                // bytePairFlags is still null at this point, so the implementation
                                // gets null. With marker 1 the object is rebuilt through its
                                // CREATOR.
                                BytePairFlags macFlags = data.readInt() != 0 ? BytePairFlags.CREATOR.createFromParcel(data) : bytePairFlags;
                                // The two arrays are read into locals after the optional object
                                // because the proxy writes them after it.
                                byte[] macData = data.createByteArray();
                                byte[] macExtra = data.createByteArray();
                                byte[] computeMacWithKey = computeMacWithKey(macIndex, macFlags, macData, macExtra);
                                reply.writeNoException();
                                reply.writeByteArray(computeMacWithKey);
                                return true;
                            case 18:
                                data.enforceInterface(DESCRIPTOR);
                                byte[] random = getRandom(data.readInt());
                                reply.writeNoException();
                                reply.writeByteArray(random);
                                return true;
                            case 19:
                                data.enforceInterface(DESCRIPTOR);
                                // Arguments are evaluated from left to right: the int, then the
                                // marker and the optional Bundle, then the binder, which matches
                                // the proxy's write order. The binder is turned back into a
                                // PinEntryListener.
                                setPinParams(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : pinParamsBundle, PinEntryListener.PinEntryListenerStub.asInterface(data.readStrongBinder()));
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_registerCallback /* 20 */:
                                data.enforceInterface(DESCRIPTOR);
                                // pinParamsBundle and registerBundle are both null locals, so an
                                // absent Bundle reaches the method as null.
                                registerCallback(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : registerBundle, PinEntryListener.PinEntryListenerStub.asInterface(data.readStrongBinder()));
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_startTransaction /* 21 */:
                                data.enforceInterface(DESCRIPTOR);
                                // Two optional inputs are read in order, each behind its marker.
                                // An absent one leaves its local null.
                                if (data.readInt() != 0) {
                                    keyRecord = KeyRecord.CREATOR.createFromParcel(data);
                                }
                                if (data.readInt() != 0) {
                                    pinpadParams = PinpadParams.CREATOR.createFromParcel(data);
                                }
                                // ByteTriplet is an output. The new object is written back after
                                // the boolean, whatever the result is.
                                ByteTriplet byteTriplet = new ByteTriplet();
                                boolean startTransaction = startTransaction(keyRecord, pinpadParams, byteTriplet);
                                reply.writeNoException();
                                reply.writeInt(startTransaction ? 1 : 0);
                                reply.writeInt(1);
                                byteTriplet.writeToParcel(reply, 1);
                                return true;
                            case TRANSACTION_isReady /* 22 */:
                                data.enforceInterface(DESCRIPTOR);
                                boolean isReady = isReady(data.readInt());
                                reply.writeNoException();
                                reply.writeInt(isReady ? 1 : 0);
                                return true;
                            // Codes beyond 22 continue into the next band. flag and checked serve
                            // as boolean holders in the cases for codes 67 and 47.
                            default:
                                boolean flag = false;
                                boolean checked = false;
                                switch (code) {
                                    case TRANSACTION_setText /* 25 */:
                                        data.enforceInterface(DESCRIPTOR);
                                        // The String is read after the int because the proxy
                                        // writes it after the int, and a null String comes back as
                                        // null.
                                        boolean text = setText(data.readInt(), data.readString());
                                        reply.writeNoException();
                                        reply.writeInt(text ? 1 : 0);
                                        return true;
                                    case TRANSACTION_beep /* 26 */:
                                        data.enforceInterface(DESCRIPTOR);
                                        boolean beep = beep(data.readInt());
                                        reply.writeNoException();
                                        reply.writeInt(beep ? 1 : 0);
                                        return true;
                                    default:
                                        switch (code) {
                                            case TRANSACTION_reset /* 28 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                boolean reset = reset();
                                                reply.writeNoException();
                                                reply.writeInt(reset ? 1 : 0);
                                                return true;
                                            case TRANSACTION_getVersion /* 29 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                int version = getVersion();
                                                reply.writeNoException();
                                                reply.writeInt(version);
                                                return true;
                                            case TRANSACTION_getInfo /* 30 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                Bundle info = getInfo();
                                                reply.writeNoException();
                                                // A returned Bundle is sent behind a 1 marker and a
                                                // null one as a lone 0, which the proxy turns back
                                                // into null.
                                                if (info != null) {
                                                    reply.writeInt(1);
                                                    info.writeToParcel(reply, 1);
                                                } else {
                                                    reply.writeInt(0);
                                                }
                                                return true;
                                            case TRANSACTION_getKeyList /* 31 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                List<PinData> keyList = getKeyList();
                                                reply.writeNoException();
                                                reply.writeTypedList(keyList);
                                                return true;
                                            case TRANSACTION_getTableEntries /* 32 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                // A single byte is read because the proxy writes it
                                                // with writeByte.
                                                List<InfoData> tableEntries = getTableEntries(data.readByte());
                                                reply.writeNoException();
                                                reply.writeTypedList(tableEntries);
                                                return true;
                                            case TRANSACTION_readPinpadInfo /* 33 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                ByteArrayTriple byteArrayTriple = new ByteArrayTriple();
                                                // The fresh ByteArrayTriple is filled by the
                                                // implementation and sent after the int result.
                                                int readPinpadInfo = readPinpadInfo(data.readInt(), byteArrayTriple);
                                                reply.writeNoException();
                                                reply.writeInt(readPinpadInfo);
                                                reply.writeInt(1);
                                                byteArrayTriple.writeToParcel(reply, 1);
                                                return true;
                                            case TRANSACTION_readConfig /* 34 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                // The int is read into a local before the optional
                                                // KeyBlock because the KeyBlock follows it on the
                                                // wire.
                                                int configIndex = data.readInt();
                                                if (data.readInt() != 0) {
                                                    keyBlock = KeyBlock.CREATOR.createFromParcel(data);
                                                }
                                                CardResponse cardResponse = new CardResponse();
                                                int readConfig = readConfig(configIndex, keyBlock, cardResponse);
                                                reply.writeNoException();
                                                reply.writeInt(readConfig);
                                                reply.writeInt(1);
                                                cardResponse.writeToParcel(reply, 1);
                                                return true;
                                            case TRANSACTION_readExtendedData /* 35 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                int extendedIndex = data.readInt();
                                                // Both arrays go into locals in wire order before
                                                // the output object is created.
                                                byte[] extendedData = data.createByteArray();
                                                byte[] extendedExtra = data.createByteArray();
                                                SignatureResult signatureResult = new SignatureResult();
                                                int readExtendedData = readExtendedData(extendedIndex, extendedData, extendedExtra, signatureResult);
                                                reply.writeNoException();
                                                reply.writeInt(readExtendedData);
                                                reply.writeInt(1);
                                                signatureResult.writeToParcel(reply, 1);
                                                return true;
                                            case TRANSACTION_updateKey /* 36 */:
                                                data.enforceInterface(DESCRIPTOR);
                                                int updateKey = updateKey(data.readInt(), data.readInt(), data.createByteArray());
                                                reply.writeNoException();
                                                reply.writeInt(updateKey);
                                                return true;
                                            default:
                                                switch (code) {
                                                    case TRANSACTION_isSupported /* 38 */:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        boolean isSupported = isSupported(data.readInt());
                                                        reply.writeNoException();
                                                        reply.writeInt(isSupported ? 1 : 0);
                                                        return true;
                                                    case TRANSACTION_verifyThreeKeys /* 39 */:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        // All three BlockData objects are outputs with
                                                        // nothing read from the request. They are written
                                                        // back in argument order because the proxy refills
                                                        // its three objects in that order.
                                                        BlockData firstBlock = new BlockData();
                                                        BlockData secondBlock = new BlockData();
                                                        BlockData thirdBlock = new BlockData();
                                                        boolean verifyThreeKeys = verifyThreeKeys(firstBlock, secondBlock, thirdBlock);
                                                        reply.writeNoException();
                                                        reply.writeInt(verifyThreeKeys ? 1 : 0);
                                                        // Each output object gets its own 1 marker. The
                                                        // proxy reads one marker before each readFromParcel.
                                                        reply.writeInt(1);
                                                        firstBlock.writeToParcel(reply, 1);
                                                        reply.writeInt(1);
                                                        secondBlock.writeToParcel(reply, 1);
                                                        reply.writeInt(1);
                                                        thirdBlock.writeToParcel(reply, 1);
                                                        return true;
                                                    case TRANSACTION_verifyData /* 40 */:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        boolean verifyData = verifyData(data.createByteArray());
                                                        reply.writeNoException();
                                                        reply.writeInt(verifyData ? 1 : 0);
                                                        return true;
                                                    case TRANSACTION_checkData /* 41 */:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        boolean checkData = checkData(data.createByteArray());
                                                        reply.writeNoException();
                                                        reply.writeInt(checkData ? 1 : 0);
                                                        return true;
                                                    case TRANSACTION_verifyKeyData /* 42 */:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        boolean verifyKeyData = verifyKeyData(data.readInt(), data.createByteArray(), data.createByteArray());
                                                        reply.writeNoException();
                                                        reply.writeInt(verifyKeyData ? 1 : 0);
                                                        return true;
                                                    case TRANSACTION_checkEncryptedPin /* 43 */:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        // The char and both ints are held in locals so they
                                                        // are read before the conditional read of
                                                        // PinKeyParams.
                                                        char encryptedPinChar = (char) data.readInt();
                                                        int encryptedPinFirst = data.readInt();
                                                        int encryptedPinSecond = data.readInt();
                                                        if (data.readInt() != 0) {
                                                            pinKeyParams = PinKeyParams.CREATOR.createFromParcel(data);
                                                        }
                                                        BlockData encryptedPinBlock = new BlockData();
                                                        // createByteArray runs as the fifth argument, after
                                                        // pinKeyParams has been read, which matches the
                                                        // proxy writing the array after that object.
                                                        boolean checkEncryptedPin = checkEncryptedPin(encryptedPinChar, encryptedPinFirst, encryptedPinSecond, pinKeyParams, data.createByteArray(), encryptedPinBlock);
                                                        reply.writeNoException();
                                                        reply.writeInt(checkEncryptedPin ? 1 : 0);
                                                        reply.writeInt(1);
                                                        encryptedPinBlock.writeToParcel(reply, 1);
                                                        return true;
                                                    case TRANSACTION_decryptData /* 44 */:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        byte[] decryptData = decryptData(data.readInt(), data.readInt(), data.createByteArray());
                                                        reply.writeNoException();
                                                        reply.writeByteArray(decryptData);
                                                        return true;
                                                    default:
                                                        switch (code) {
                                                            case TRANSACTION_setConfig /* 46 */:
                                                                data.enforceInterface(DESCRIPTOR);
                                                                // When the marker is 0, configBundle stays null and
                                                                // setConfig receives null.
                                                                if (data.readInt() != 0) {
                                                                    configBundle = Bundle.CREATOR.createFromParcel(data);
                                                                }
                                                                boolean config = setConfig(configBundle);
                                                                reply.writeNoException();
                                                                reply.writeInt(config ? 1 : 0);
                                                                return true;
                                                            case TRANSACTION_checkPinCard /* 47 */:
                                                                data.enforceInterface(DESCRIPTOR);
                                                                // pinCardParams is null here, so an absent argument
                                                                // arrives as null.
                                                                boolean checkPinCard = checkPinCard(data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinCardParams);
                                                                reply.writeNoException();
                                                                // checked starts false and becomes true only on a
                                                                // true result, so the int written equals the result
                                                                // as 1 or 0.
                                                                if (checkPinCard) {
                                                                    checked = true;
                                                                }
                                                                reply.writeInt(checked ? 1 : 0);
                                                                return true;
                                                            case TRANSACTION_checkDualPin /* 48 */:
                                                                data.enforceInterface(DESCRIPTOR);
                                                                // The two optional PinEntryParams are read in order,
                                                                // and either may be null.
                                                                PinEntryParams dualFirstParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                PinEntryParams dualSecondParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                // The plain int sits between the two PinEntryParams
                                                                // and the PinKeyParams on the wire.
                                                                int dualValue = data.readInt();
                                                                if (data.readInt() != 0) {
                                                                    pinKeyParams = PinKeyParams.CREATOR.createFromParcel(data);
                                                                }
                                                                // The two arrays are read left to right as the last
                                                                // two arguments, after the optional PinKeyParams.
                                                                boolean checkDualPin = checkDualPin(dualFirstParams, dualSecondParams, dualValue, pinKeyParams, data.createByteArray(), data.createByteArray());
                                                                reply.writeNoException();
                                                                reply.writeInt(checkDualPin ? 1 : 0);
                                                                return true;
                                                            default:
                                                                switch (code) {
                                                                    case TRANSACTION_getCardInfo /* 50 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // pinEntryParams is null here, so an absent argument
                                                                        // becomes null for getCardInfo.
                                                                        byte[] cardInfo = getCardInfo(data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams);
                                                                        reply.writeNoException();
                                                                        reply.writeByteArray(cardInfo);
                                                                        return true;
                                                                    case TRANSACTION_getMacWithCard /* 51 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The arguments are evaluated left to right: the
                                                                        // marker and optional object, two ints, then two
                                                                        // arrays, matching what the proxy writes.
                                                                        byte[] macWithCard = getMacWithCard(data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams, data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                                                                        reply.writeNoException();
                                                                        reply.writeByteArray(macWithCard);
                                                                        return true;
                                                                    case TRANSACTION_getEncryptedPin /* 52 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The int is read before the marker because the
                                                                        // proxy writes the int first.
                                                                        byte[] encryptedPin = getEncryptedPin(data.readInt(), data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams, data.createByteArray());
                                                                        reply.writeNoException();
                                                                        reply.writeByteArray(encryptedPin);
                                                                        return true;
                                                                    case TRANSACTION_generateMac /* 53 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The optional PinEntryParams and BytePairFlags each
                                                                        // carry their own marker, and the two arrays follow.
                                                                        PinEntryParams macParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                        if (data.readInt() != 0) {
                                                                            bytePairFlags = BytePairFlags.CREATOR.createFromParcel(data);
                                                                        }
                                                                        byte[] generateMac = generateMac(macParams, bytePairFlags, data.createByteArray(), data.createByteArray());
                                                                        reply.writeNoException();
                                                                        reply.writeByteArray(generateMac);
                                                                        return true;
                                                                    case TRANSACTION_setCardCallback /* 54 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The optional PinEntryParams and Bundle are read
                                                                        // first, and the binder is read last as the third
                                                                        // argument.
                                                                        PinEntryParams callbackParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                        if (data.readInt() != 0) {
                                                                            cardBundle = Bundle.CREATOR.createFromParcel(data);
                                                                        }
                                                                        setCardCallback(callbackParams, cardBundle, PinEntryListener.PinEntryListenerStub.asInterface(data.readStrongBinder()));
                                                                        reply.writeNoException();
                                                                        return true;
                                                                    case TRANSACTION_storeCardData /* 55 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The arguments are read as int, then marker and
                                                                        // object, then array.
                                                                        int storeCardData = storeCardData(data.readInt(), data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams, data.createByteArray());
                                                                        reply.writeNoException();
                                                                        reply.writeInt(storeCardData);
                                                                        return true;
                                                                    case TRANSACTION_checkCardPin /* 56 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The char is read first, as the proxy writes it
                                                                        // before the three optional objects.
                                                                        char cardPinChar = (char) data.readInt();
                                                                        PinEntryParams cardPinFirst = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                        PinEntryParams cardPinSecond = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                        if (data.readInt() != 0) {
                                                                            pinKeyParams = PinKeyParams.CREATOR.createFromParcel(data);
                                                                        }
                                                                        // BlockData is an output, created fresh and returned
                                                                        // after the boolean.
                                                                        BlockData cardPinBlock = new BlockData();
                                                                        boolean checkCardPin = checkCardPin(cardPinChar, cardPinFirst, cardPinSecond, pinKeyParams, data.createByteArray(), cardPinBlock);
                                                                        reply.writeNoException();
                                                                        reply.writeInt(checkCardPin ? 1 : 0);
                                                                        reply.writeInt(1);
                                                                        cardPinBlock.writeToParcel(reply, 1);
                                                                        return true;
                                                                    case TRANSACTION_getMacForCard /* 57 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        byte[] macForCard = getMacForCard(data.readInt(), data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams, data.createByteArray());
                                                                        reply.writeNoException();
                                                                        reply.writeByteArray(macForCard);
                                                                        return true;
                                                                    case TRANSACTION_checkAccount /* 58 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // flagPair is null here, so an absent FlagPair
                                                                        // arrives as null.
                                                                        boolean checkAccount = checkAccount(data.readInt() != 0 ? FlagPair.CREATOR.createFromParcel(data) : flagPair);
                                                                        reply.writeNoException();
                                                                        reply.writeInt(checkAccount ? 1 : 0);
                                                                        return true;
                                                                    case TRANSACTION_getPinBlockWithKeys /* 59 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // Both chars are cast back from ints in order, after
                                                                        // the optional object and before the array.
                                                                        byte[] pinBlockWithKeys = getPinBlockWithKeys(data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams, (char) data.readInt(), (char) data.readInt(), data.createByteArray());
                                                                        reply.writeNoException();
                                                                        reply.writeByteArray(pinBlockWithKeys);
                                                                        return true;
                                                                    case TRANSACTION_checkKeyIndex /* 60 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The char comes first and the int second, matching
                                                                        // the proxy.
                                                                        boolean checkKeyIndex = checkKeyIndex((char) data.readInt(), data.readInt());
                                                                        reply.writeNoException();
                                                                        reply.writeInt(checkKeyIndex ? 1 : 0);
                                                                        return true;
                                                                    case TRANSACTION_checkCard /* 61 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The boolean is read last, after the array, as a
                                                                        // non-zero test on an int.
                                                                        boolean checkCard = checkCard(data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams, data.createByteArray(), data.readInt() != 0);
                                                                        reply.writeNoException();
                                                                        reply.writeInt(checkCard ? 1 : 0);
                                                                        return true;
                                                                    case TRANSACTION_getCardData /* 62 */:
                                                                        data.enforceInterface(DESCRIPTOR);
                                                                        // The marker and object come first, then the boolean
                                                                        // int.
                                                                        byte[] cardData = getCardData(data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams, data.readInt() != 0);
                                                                        reply.writeNoException();
                                                                        reply.writeByteArray(cardData);
                                                                        return true;
                                                                    default:
                                                                        switch (code) {
                                                                            case TRANSACTION_getPinData /* 63 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                // An absent PinEntryParams arrives as null.
                                                                                byte[] pinData = getPinData(data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams);
                                                                                reply.writeNoException();
                                                                                reply.writeByteArray(pinData);
                                                                                return true;
                                                                            case TRANSACTION_getPinInfo /* 64 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                int pinInfoIndex = data.readInt();
                                                                                // The int comes first, then the optional
                                                                                // PinEntryParams. Both BlockData objects below are
                                                                                // outputs.
                                                                                PinEntryParams pinInfoParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams;
                                                                                BlockData pinInfoFirst = new BlockData();
                                                                                BlockData pinInfoSecond = new BlockData();
                                                                                boolean pinInfo = getPinInfo(pinInfoIndex, pinInfoParams, pinInfoFirst, pinInfoSecond);
                                                                                reply.writeNoException();
                                                                                reply.writeInt(pinInfo ? 1 : 0);
                                                                                // Each output gets its own marker, written in the
                                                                                // order the proxy reads them: first, then second.
                                                                                reply.writeInt(1);
                                                                                pinInfoFirst.writeToParcel(reply, 1);
                                                                                reply.writeInt(1);
                                                                                pinInfoSecond.writeToParcel(reply, 1);
                                                                                return true;
                                                                            case TRANSACTION_computeResult /* 65 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                int resultFirst = data.readInt();
                                                                                int resultSecond = data.readInt();
                                                                                int resultThird = data.readInt();
                                                                                // The three ints are read into locals first, and the
                                                                                // optional Bundle is read last. resultBundle is null
                                                                                // when the marker is 0.
                                                                                byte[] computeResult = computeResult(resultFirst, resultSecond, resultThird, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : resultBundle);
                                                                                reply.writeNoException();
                                                                                reply.writeByteArray(computeResult);
                                                                                return true;
                                                                            case TRANSACTION_getKeyData /* 66 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                // Two ints are read, in order.
                                                                                byte[] keyData = getKeyData(data.readInt(), data.readInt());
                                                                                reply.writeNoException();
                                                                                reply.writeByteArray(keyData);
                                                                                return true;
                                                                            case TRANSACTION_startPinInput /* 67 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                int pinInputIndex = data.readInt();
                                                                                // Three optional objects follow the int, each read
                                                                                // only if its marker is non-zero.
                                                                                PinEntryParams pinInputParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                                DataPair pinInputPair = data.readInt() != 0 ? DataPair.CREATOR.createFromParcel(data) : null;
                                                                                DualByteArray pinInputArrays = data.readInt() != 0 ? DualByteArray.CREATOR.createFromParcel(data) : null;
                                                                                // flag stays false unless the final int is non-zero,
                                                                                // which mirrors the proxy writing 1 or 0.
                                                                                if (data.readInt() != 0) {
                                                                                    flag = true;
                                                                                }
                                                                                byte[] startPinInput = startPinInput(pinInputIndex, pinInputParams, pinInputPair, pinInputArrays, flag);
                                                                                reply.writeNoException();
                                                                                reply.writeByteArray(startPinInput);
                                                                                return true;
                                                                            case TRANSACTION_checkPinWithAuth /* 68 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                int authIndex = data.readInt();
                                                                                PinEntryParams authFirstParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                                PinEntryParams authSecondParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                                // PinKeyParams is read into a fresh local, and the
                                                                                // optional ByteArrayPair stays null when absent.
                                                                                PinKeyParams authKeyParams = data.readInt() != 0 ? PinKeyParams.CREATOR.createFromParcel(data) : null;
                                                                                if (data.readInt() != 0) {
                                                                                    byteArrayPair = ByteArrayPair.CREATOR.createFromParcel(data);
                                                                                }
                                                                                boolean checkPinWithAuth = checkPinWithAuth(authIndex, authFirstParams, authSecondParams, authKeyParams, byteArrayPair);
                                                                                reply.writeNoException();
                                                                                reply.writeInt(checkPinWithAuth ? 1 : 0);
                                                                                return true;
                                                                            case TRANSACTION_getSerial /* 69 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                // One int is read.
                                                                                byte[] serial = getSerial(data.readInt());
                                                                                reply.writeNoException();
                                                                                reply.writeByteArray(serial);
                                                                                return true;
                                                                            case TRANSACTION_verifyMac /* 70 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                // The int is read, then two arrays.
                                                                                boolean verifyMac = verifyMac(data.readInt(), data.createByteArray(), data.createByteArray());
                                                                                reply.writeNoException();
                                                                                reply.writeInt(verifyMac ? 1 : 0);
                                                                                return true;
                                                                            case TRANSACTION_checkPinBlock /* 71 */:
                                                                                data.enforceInterface(DESCRIPTOR);
                                                                                // The order is int, optional PinEntryParams, int,
                                                                                // optional PinKeyParams, then two arrays read as
                                                                                // arguments.
                                                                                int pinBlockIndex = data.readInt();
                                                                                PinEntryParams pinBlockParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : null;
                                                                                int pinBlockValue = data.readInt();
                                                                                if (data.readInt() != 0) {
                                                                                    pinKeyParams = PinKeyParams.CREATOR.createFromParcel(data);
                                                                                }
                                                                                boolean checkPinBlock = checkPinBlock(pinBlockIndex, pinBlockParams, pinBlockValue, pinKeyParams, data.createByteArray(), data.createByteArray());
                                                                                reply.writeNoException();
                                                                                reply.writeInt(checkPinBlock ? 1 : 0);
                                                                                return true;
                                                                            default:
                                                                                switch (code) {
                                                                                    case TRANSACTION_getDataSize /* 72 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // The byte comes before the optional Bundle on the
                                                                                        // wire.
                                                                                        byte sizeType = data.readByte();
                                                                                        if (data.readInt() != 0) {
                                                                                            sizeBundle = Bundle.CREATOR.createFromParcel(data);
                                                                                        }
                                                                                        int dataSize = getDataSize(sizeType, sizeBundle);
                                                                                        reply.writeNoException();
                                                                                        reply.writeInt(dataSize);
                                                                                        return true;
                                                                                    case TRANSACTION_getDataLength /* 73 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // The array may be null, and getDataLength receives
                                                                                        // it as read.
                                                                                        int dataLength = getDataLength(data.createByteArray());
                                                                                        reply.writeNoException();
                                                                                        reply.writeInt(dataLength);
                                                                                        return true;
                                                                                    case TRANSACTION_readRecord /* 74 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // The array is read before the output EthernetInfo
                                                                                        // is created, since it is the only input.
                                                                                        byte[] recordData = data.createByteArray();
                                                                                        EthernetInfo recordInfo = new EthernetInfo();
                                                                                        int readRecord = readRecord(recordData, recordInfo);
                                                                                        reply.writeNoException();
                                                                                        reply.writeInt(readRecord);
                                                                                        reply.writeInt(1);
                                                                                        recordInfo.writeToParcel(reply, 1);
                                                                                        return true;
                                                                                    case TRANSACTION_transformWithData /* 75 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // Byte, optional Bundle, and then two arrays are
                                                                                        // read into locals in wire order.
                                                                                        byte transformType = data.readByte();
                                                                                        if (data.readInt() != 0) {
                                                                                            dataBundle = Bundle.CREATOR.createFromParcel(data);
                                                                                        }
                                                                                        byte[] transformData = data.createByteArray();
                                                                                        byte[] transformExtra = data.createByteArray();
                                                                                        EthernetInfo transformInfo = new EthernetInfo();
                                                                                        int transformWithData = transformWithData(transformType, dataBundle, transformData, transformExtra, transformInfo);
                                                                                        reply.writeNoException();
                                                                                        reply.writeInt(transformWithData);
                                                                                        reply.writeInt(1);
                                                                                        transformInfo.writeToParcel(reply, 1);
                                                                                        return true;
                                                                                    case TRANSACTION_getPinStatus /* 76 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // No input is read. BlockData is an output written
                                                                                        // back after the int result.
                                                                                        BlockData pinStatusBlock = new BlockData();
                                                                                        int pinStatus = getPinStatus(pinStatusBlock);
                                                                                        reply.writeNoException();
                                                                                        reply.writeInt(pinStatus);
                                                                                        reply.writeInt(1);
                                                                                        pinStatusBlock.writeToParcel(reply, 1);
                                                                                        return true;
                                                                                    case TRANSACTION_getCharData /* 77 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        int charDataIndex = data.readInt();
                                                                                        // Int, marker and optional object, then the char as
                                                                                        // an int, in proxy order.
                                                                                        PinEntryParams charDataParams = data.readInt() != 0 ? PinEntryParams.CREATOR.createFromParcel(data) : pinEntryParams;
                                                                                        char charDataChar = (char) data.readInt();
                                                                                        BlockData charDataBlock = new BlockData();
                                                                                        int charData = getCharData(charDataIndex, charDataParams, charDataChar, charDataBlock);
                                                                                        reply.writeNoException();
                                                                                        reply.writeInt(charData);
                                                                                        reply.writeInt(1);
                                                                                        charDataBlock.writeToParcel(reply, 1);
                                                                                        return true;
                                                                                    case TRANSACTION_transformBundle /* 78 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // resultBundle is null in this case too, so an
                                                                                        // absent argument arrives as null. The result Bundle
                                                                                        // is sent behind a marker below.
                                                                                        Bundle transformBundle = transformBundle(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : resultBundle);
                                                                                        reply.writeNoException();
                                                                                        if (transformBundle != null) {
                                                                                            reply.writeInt(1);
                                                                                            transformBundle.writeToParcel(reply, 1);
                                                                                        } else {
                                                                                            reply.writeInt(0);
                                                                                        }
                                                                                        return true;
                                                                                    case TRANSACTION_setBundleCallback /* 79 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // The optional Bundle is read first, then the
                                                                                        // binder, which is turned back into an
                                                                                        // EnumKeyInfoListener.
                                                                                        setBundleCallback(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : callbackBundle, EnumKeyInfoListener.EnumKeyInfoListenerStub.asInterface(data.readStrongBinder()));
                                                                                        reply.writeNoException();
                                                                                        return true;
                                                                                    case TRANSACTION_verifyBundle /* 80 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // callbackBundle is null here, so an absent Bundle
                                                                                        // reaches verifyBundle as null.
                                                                                        boolean verifyBundle = verifyBundle(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : callbackBundle);
                                                                                        reply.writeNoException();
                                                                                        reply.writeInt(verifyBundle ? 1 : 0);
                                                                                        return true;
                                                                                    case TRANSACTION_readCharWithBundle /* 81 */:
                                                                                        data.enforceInterface(DESCRIPTOR);
                                                                                        // The char is read before the optional Bundle.
                                                                                        char readChar = (char) data.readInt();
                                                                                        if (data.readInt() != 0) {
                                                                                            charBundle = Bundle.CREATOR.createFromParcel(data);
                                                                                        }
                                                                                        BlockData readCharBlock = new BlockData();
                                                                                        int readCharWithBundle = readCharWithBundle(readChar, charBundle, readCharBlock);
                                                                                        reply.writeNoException();
                                                                                        reply.writeInt(readCharWithBundle);
                                                                                        reply.writeInt(1);
                                                                                        readCharBlock.writeToParcel(reply, 1);
                                                                                        return true;
                                                                                    default:
                                                                                        // Unknown codes go to Binder's base implementation,
                                                                                        // which answers a few framework codes and otherwise
                                                                                        // returns false to mark the transaction as not
                                                                                        // handled.
                                                                                        return super.onTransact(code, data, reply, flags);
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
            } else {
                // Interface transaction: answer with the descriptor.
                reply.writeString(DESCRIPTOR);
                // This branch checks no token and writes only the descriptor string.
                return true;
            }
        }

        /**
         * The calling-side implementation. Each method follows the same sequence: obtain two
         * Parcels, write the token and the arguments, call transact with the method's code, check
         * for an exception and then decode results. Both Parcels are recycled in a finally block.
         */
        private static class UPinpadProxy implements IUPinpad {
            /**
             * The binder of the service object. All calls go through its transact method.
             */
            private IBinder mRemote;

            /**
             * The proxy only stores the binder. No call reaches the service until a method runs.
             */
            UPinpadProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy, so callers can compare or pass on the
                // underlying binder.
                return this.mRemote;
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean open() throws RemoteException {
                // The request and reply Parcels come from the shared pool. They are handed back in
                // the finally block even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    // The token must be written first, since the service side calls
                    // enforceInterface before reading anything else.
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the thread blocks until the service side
                    // has written the reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // If the service side wrote an exception instead of the no-exception header,
                    // readException rethrows it here, before any result is read.
                    reply.readException();
                    // Any non-zero int is taken as true; result stays false for 0.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    // The reply is recycled before the request. Both happen on every path through
                    // the try, including a return from inside it.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public List<PinData> getSlotList(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The int is the only argument after the token.
                    data.writeInt(i);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    // Rebuilds a new list of PinData, or returns null if the service side returned
                    // null.
                    return reply.createTypedArrayList(PinData.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean fillResult(InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // No arguments follow the token. The InfoData object given by the caller is
                    // never written to the request.
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // The service side always writes a 1 marker before its InfoData, so the
                    // caller's object is refilled in place. A null infoData would fail at this
                    // point.
                    if (reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean storeKey(int i, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // writeByteArray accepts null, and the service side receives null back from
                    // createByteArray.
                    data.writeByteArray(bytes);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    // This returns the comparison directly instead of through a local flag, with
                    // the same meaning as in open.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean isKeyExists(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    this.mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getKeyInfo(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    this.mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    // The byte array is created fresh from the reply, and null if the service side
                    // returned null.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public void setMode(char c) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The char is widened to an int, and the service side casts it back; for
                    // example, the char '1' travels as 49.
                    data.writeInt(c);
                    this.mRemote.transact(8, data, reply, 0);
                    // A void call still waits for the reply, so exceptions raised on the service
                    // side surface here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public void selectKey(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkKey(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    this.mRemote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkSignature(int i, int j, int k, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(j);
                    data.writeInt(k);
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    // Code 12 is taken by the early if in onTransact rather than by a switch case.
                    this.mRemote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getKeyCheck(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // The int is the only argument, and the reply holds the byte array.
                    this.mRemote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] encryptBlock(int i, int j, int k, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(j);
                    data.writeInt(k);
                    // The two arrays go after the three ints, in the same order the service side
                    // reads them.
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(15, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] encryptData(int i, int j, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(j);
                    data.writeByteArray(bytes);
                    this.mRemote.transact(16, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] computeMacWithKey(int i, BytePairFlags bytePairFlags, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // The 1 marker announces a flattened BytePairFlags object; a 0 marker alone
                    // stands for null, and the service side passes null on.
                    if (bytePairFlags != null) {
                        data.writeInt(1);
                        bytePairFlags.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The arrays follow the optional object, since the service side reads them
                    // only after its marker check.
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(17, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getRandom(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // The int is the only argument, and the reply holds the byte array.
                    this.mRemote.transact(18, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public void setPinParams(int i, Bundle bundle, PinEntryListener pinEntryListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // The optional Bundle sits between the int and the listener, with its own
                    // marker.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The listener goes over as a binder reference, and null is sent as a null
                    // binder. The service side can then call back across processes.
                    data.writeStrongBinder(pinEntryListener != null ? pinEntryListener.asBinder() : null);
                    this.mRemote.transact(19, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public void registerCallback(Bundle bundle, PinEntryListener pinEntryListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The binder comes after the optional Bundle, matching the service side's
                    // left-to-right reads.
                    data.writeStrongBinder(pinEntryListener != null ? pinEntryListener.asBinder() : null);
                    this.mRemote.transact(20, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean startTransaction(KeyRecord keyRecord, PinpadParams pinpadParams, ByteTriplet byteTriplet) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // Both optional inputs are written with markers in argument order. byteTriplet
                    // is not written, because it is output only.
                    if (keyRecord != null) {
                        data.writeInt(1);
                        keyRecord.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (pinpadParams != null) {
                        data.writeInt(1);
                        pinpadParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(21, data, reply, 0);
                    reply.readException();
                    // The boolean is read first, then the output marker.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // The service side always writes marker 1 and a ByteTriplet, so byteTriplet is
                    // refilled in place and must be non-null.
                    if (reply.readInt() != 0) {
                        byteTriplet.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean isReady(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    this.mRemote.transact(22, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean setText(int i, String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // writeString accepts null, and the service side gets null back from
                    // readString.
                    data.writeString(text);
                    this.mRemote.transact(25, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean beep(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    this.mRemote.transact(26, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // Only the token is sent.
                    this.mRemote.transact(28, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    this.mRemote.transact(29, data, reply, 0);
                    reply.readException();
                    // The int is returned exactly as the service side wrote it.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public Bundle getInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    this.mRemote.transact(30, data, reply, 0);
                    reply.readException();
                    // A 0 marker gives null; otherwise the Bundle is rebuilt from the reply.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public List<PinData> getKeyList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    this.mRemote.transact(31, data, reply, 0);
                    reply.readException();
                    // No argument follows the token, and the list is rebuilt through
                    // PinData.CREATOR.
                    return reply.createTypedArrayList(PinData.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public List<InfoData> getTableEntries(byte b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The byte is written with writeByte, matching the service side's readByte.
                    data.writeByte(b);
                    this.mRemote.transact(32, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(InfoData.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int readPinpadInfo(int i, ByteArrayTriple byteArrayTriple) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    this.mRemote.transact(33, data, reply, 0);
                    reply.readException();
                    // The int result must be read before the output marker, because the service
                    // side writes them in that order.
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        // The caller's ByteArrayTriple is overwritten with what the service side
                        // filled, so it must be non-null.
                        byteArrayTriple.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int readConfig(int i, KeyBlock keyBlock, CardResponse cardResponse) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // KeyBlock is an optional input. cardResponse is never written to the request
                    // because it is output only.
                    if (keyBlock != null) {
                        data.writeInt(1);
                        keyBlock.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(34, data, reply, 0);
                    reply.readException();
                    // The result int comes first; the cardResponse marker and contents follow it.
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        cardResponse.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int readExtendedData(int i, byte[] bytes, byte[] extraBytes, SignatureResult signatureResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // The two arrays follow the int; signatureResult is filled only from the
                    // reply.
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(35, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        // The marker is always 1 from the service side, so signatureResult is
                        // refilled and must be non-null.
                        signatureResult.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int updateKey(int i, int j, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(j);
                    // The array comes last, after both ints.
                    data.writeByteArray(bytes);
                    this.mRemote.transact(36, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean isSupported(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    this.mRemote.transact(38, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean verifyThreeKeys(BlockData blockData, BlockData blockData2, BlockData blockData3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    // Only the token is sent, since all three BlockData arguments are outputs.
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    this.mRemote.transact(39, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // Each output has its own marker, and the three are read in the order the
                    // service side wrote them: first, second, third. Reading them out of order
                    // would place the wrong contents into each object.
                    if (reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                    if (reply.readInt() != 0) {
                        blockData2.readFromParcel(reply);
                    }
                    if (reply.readInt() != 0) {
                        blockData3.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean verifyData(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeByteArray(bytes);
                    this.mRemote.transact(40, data, reply, 0);
                    reply.readException();
                    // The boolean int is returned as a non-zero test.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkData(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeByteArray(bytes);
                    this.mRemote.transact(41, data, reply, 0);
                    reply.readException();
                    // The array is the only argument.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean verifyKeyData(int i, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeByteArray(bytes);
                    // The two arrays follow the int.
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(42, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkEncryptedPin(char c, int i, int j, PinKeyParams pinKeyParams, byte[] bytes, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The char goes first, widened to an int, followed by the two ints.
                    data.writeInt(c);
                    data.writeInt(i);
                    data.writeInt(j);
                    if (pinKeyParams != null) {
                        data.writeInt(1);
                        pinKeyParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The array is written after the optional PinKeyParams, which is where the
                    // service side reads it as the fifth argument.
                    data.writeByteArray(bytes);
                    this.mRemote.transact(43, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // blockData is refilled after the boolean, so the caller must pass a non-null
                    // object.
                    if (reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] decryptData(int i, int j, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(j);
                    data.writeByteArray(bytes);
                    this.mRemote.transact(44, data, reply, 0);
                    reply.readException();
                    // The reply array may be null.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean setConfig(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        // A null Bundle is sent as a lone 0 marker.
                        data.writeInt(0);
                    }
                    this.mRemote.transact(46, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkPinCard(PinEntryParams pinEntryParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(47, data, reply, 0);
                    reply.readException();
                    // A reply of 0 leaves result false; any other value makes it true.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkDualPin(PinEntryParams pinEntryParams, PinEntryParams pinEntryParams2, int i, PinKeyParams pinKeyParams, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (pinEntryParams2 != null) {
                        data.writeInt(1);
                        pinEntryParams2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The plain int sits between the two PinEntryParams and the PinKeyParams,
                    // matching the service side's reads.
                    data.writeInt(i);
                    if (pinKeyParams != null) {
                        data.writeInt(1);
                        pinKeyParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The two arrays are written last, in argument order.
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(48, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getCardInfo(PinEntryParams pinEntryParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 50 carries only the optional PinEntryParams.
                    this.mRemote.transact(50, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getMacWithCard(PinEntryParams pinEntryParams, int i, int j, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The two ints follow the optional object, and the two arrays follow the ints.
                    data.writeInt(i);
                    data.writeInt(j);
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(51, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getEncryptedPin(int i, PinEntryParams pinEntryParams, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The int comes before the optional PinEntryParams on the wire.
                    data.writeInt(i);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    this.mRemote.transact(52, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] generateMac(PinEntryParams pinEntryParams, BytePairFlags bytePairFlags, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // BytePairFlags gets its own marker after that of PinEntryParams, so both can
                    // be null independently.
                    if (bytePairFlags != null) {
                        data.writeInt(1);
                        bytePairFlags.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(53, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public void setCardCallback(PinEntryParams pinEntryParams, Bundle bundle, PinEntryListener pinEntryListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The listener binder is written last, after both optional objects.
                    data.writeStrongBinder(pinEntryListener != null ? pinEntryListener.asBinder() : null);
                    this.mRemote.transact(54, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int storeCardData(int i, PinEntryParams pinEntryParams, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The int comes first, then the optional object and the array.
                    data.writeInt(i);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    this.mRemote.transact(55, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkCardPin(char c, PinEntryParams pinEntryParams, PinEntryParams pinEntryParams2, PinKeyParams pinKeyParams, byte[] bytes, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The char is widened to an int and written before the three optional objects.
                    data.writeInt(c);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (pinEntryParams2 != null) {
                        data.writeInt(1);
                        pinEntryParams2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (pinKeyParams != null) {
                        data.writeInt(1);
                        pinKeyParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The array is written after all three markers and their objects. blockData is
                    // not sent because it is output only.
                    data.writeByteArray(bytes);
                    this.mRemote.transact(56, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // The service side always returns marker 1 and a BlockData, so the caller's
                    // blockData is overwritten.
                    if (reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getMacForCard(int i, PinEntryParams pinEntryParams, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The array follows the optional PinEntryParams.
                    data.writeByteArray(bytes);
                    this.mRemote.transact(57, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkAccount(FlagPair flagPair) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // A null FlagPair is sent as 0, and the service side passes null on.
                    if (flagPair != null) {
                        data.writeInt(1);
                        flagPair.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(58, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getPinBlockWithKeys(PinEntryParams pinEntryParams, char c, char d, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // c and d are widened to ints and written in declaration order, which is also
                    // the order the service side casts them back.
                    data.writeInt(c);
                    data.writeInt(d);
                    data.writeByteArray(bytes);
                    this.mRemote.transact(59, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkKeyIndex(char c, int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The char goes first and the int second.
                    data.writeInt(c);
                    data.writeInt(i);
                    this.mRemote.transact(60, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkCard(PinEntryParams pinEntryParams, byte[] bytes, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    // The boolean is written as 1 or 0 after the array, and the service side reads
                    // it as a non-zero test.
                    data.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(61, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getCardData(PinEntryParams pinEntryParams, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The boolean follows the optional object as 1 or 0.
                    data.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(62, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getPinData(PinEntryParams pinEntryParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 63 carries only the optional PinEntryParams.
                    this.mRemote.transact(63, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean getPinInfo(int i, PinEntryParams pinEntryParams, BlockData blockData, BlockData blockData2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The int precedes the optional PinEntryParams. Neither BlockData is written,
                    // because both are outputs.
                    data.writeInt(i);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(64, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    // The first BlockData is refilled before the second, matching the service
                    // side's write order.
                    if (reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                    if (reply.readInt() != 0) {
                        blockData2.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] computeResult(int i, int j, int k, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(j);
                    // The three ints precede the optional Bundle.
                    data.writeInt(k);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(65, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getKeyData(int i, int j) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // Both ints are written in argument order.
                    data.writeInt(j);
                    this.mRemote.transact(66, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] startPinInput(int i, PinEntryParams pinEntryParams, DataPair dataPair, DualByteArray dualByteArray, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // flagValue starts at 1 and is cleared when flag is false, which gives 1 for
                    // true and 0 for false. The value is written last, after the three optional
                    // objects.
                    int flagValue = 1;
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (dataPair != null) {
                        data.writeInt(1);
                        dataPair.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The third optional object gets its own marker, like the two before it.
                    if (dualByteArray != null) {
                        data.writeInt(1);
                        dualByteArray.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!flag) {
                        flagValue = 0;
                    }
                    // The service side reads this final int and treats non-zero as true.
                    data.writeInt(flagValue);
                    this.mRemote.transact(67, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkPinWithAuth(int i, PinEntryParams pinEntryParams, PinEntryParams pinEntryParams2, PinKeyParams pinKeyParams, ByteArrayPair byteArrayPair) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // result starts false and changes only if the reply int is non-zero.
                    boolean result = false;
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (pinEntryParams2 != null) {
                        data.writeInt(1);
                        pinEntryParams2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (pinKeyParams != null) {
                        data.writeInt(1);
                        pinKeyParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // ByteArrayPair is the last optional input, and the service side reads it
                    // after PinKeyParams.
                    if (byteArrayPair != null) {
                        data.writeInt(1);
                        byteArrayPair.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The call blocks until the reply arrives. Only a boolean int follows the
                    // exception header.
                    this.mRemote.transact(68, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public byte[] getSerial(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The int is the only argument.
                    data.writeInt(i);
                    this.mRemote.transact(69, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean verifyMac(int i, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeByteArray(bytes);
                    // The two arrays follow the int.
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(70, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean checkPinBlock(int i, PinEntryParams pinEntryParams, int j, PinKeyParams pinKeyParams, byte[] bytes, byte[] extraBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    // The layout is int, marker and object, int, marker and object, then two
                    // arrays, mirroring the service side's reads.
                    boolean result = false;
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The plain int sits between the two optional objects.
                    data.writeInt(j);
                    if (pinKeyParams != null) {
                        data.writeInt(1);
                        pinKeyParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(71, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int getDataSize(byte b, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The byte precedes the optional Bundle.
                    data.writeByte(b);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(72, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int getDataLength(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The array may be null; the int result comes back unchanged.
                    data.writeByteArray(bytes);
                    this.mRemote.transact(73, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int readRecord(byte[] bytes, EthernetInfo ethernetInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeByteArray(bytes);
                    this.mRemote.transact(74, data, reply, 0);
                    reply.readException();
                    // The result int is read before the EthernetInfo marker.
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        // ethernetInfo is refilled in place and must be non-null, since the
                        // service side always writes marker 1.
                        ethernetInfo.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int transformWithData(byte b, Bundle bundle, byte[] bytes, byte[] extraBytes, EthernetInfo ethernetInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The byte comes first, then the optional Bundle, then two arrays.
                    data.writeByte(b);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeByteArray(bytes);
                    data.writeByteArray(extraBytes);
                    this.mRemote.transact(75, data, reply, 0);
                    reply.readException();
                    // The int result is followed by the marker and the EthernetInfo contents.
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        ethernetInfo.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int getPinStatus(BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // Only the token is sent; the reply holds an int and then the BlockData.
                    this.mRemote.transact(76, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int getCharData(int i, PinEntryParams pinEntryParams, char c, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    data.writeInt(i);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The char is written after the optional PinEntryParams, as the service side
                    // reads it.
                    data.writeInt(c);
                    this.mRemote.transact(77, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        // blockData is refilled after the int result.
                        blockData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public Bundle transformBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(78, data, reply, 0);
                    reply.readException();
                    // The reply's own marker decides between a rebuilt Bundle and null.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public void setBundleCallback(Bundle bundle, EnumKeyInfoListener enumKeyInfoListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The EnumKeyInfoListener goes over as a binder reference after the optional
                    // Bundle.
                    data.writeStrongBinder(enumKeyInfoListener != null ? enumKeyInfoListener.asBinder() : null);
                    this.mRemote.transact(79, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public boolean verifyBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // result stays false unless the reply int is non-zero.
                boolean result = false;
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(80, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.IUPinpad
            public int readCharWithBundle(char c, Bundle bundle, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(UPinpadStub.DESCRIPTOR);
                    // The char is widened to an int before the optional Bundle.
                    data.writeInt(c);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(81, data, reply, 0);
                    reply.readException();
                    // The result int is read before the BlockData marker.
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        // blockData is overwritten from the reply, so a null object would fail
                        // here.
                        blockData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the same descriptor that every call writes as its interface token.
             */
            public String getInterfaceDescriptor() {
                return UPinpadStub.DESCRIPTOR;
            }
        }
    }
}
