/*
 * Loads EMV application entries and key records into a device service object, or asks that service
 * to clear them. setAids builds up to twenty-two AidEntry objects, each with an operation code and
 * a type of 1 or 2, and passes each one's toTlv() text to service.h. setRids passes twenty-three
 * fixed hex strings to service.z. In both methods a caseType of 3 takes a short path: a clear call
 * with operation 3 and a null payload, then an early return. The only state is the service
 * reference from the constructor, so the methods can run in either order, and each call sends its
 * whole set again; results are only logged.
 */
package com.rennetix.lib.verifone.basic;

import android.os.RemoteException;
import android.util.Log;

import com.rennetix.lib.verifone.util.caseA.AidEntry;
import com.rennetix.lib.verifone.util.caseA.RidParser;
import com.galvoro.smartpos.deviceservice.aidl.l;

/**
 * Keeps no configuration besides the service. Every entry and key string is built inside the
 * method that sends it, so changing a value means editing the literals in that method.
 */
public class AidRidUpdater {
    /**
     * Target of every update and clear call, used by both methods. It must be non-null before
     * either method runs: a null reference throws NullPointerException, and neither catch block
     * handles that.
     */
    l service;
    /**
     * Log tag for the first entry's TLV dump and for all RID update and failure messages.
     */
    private static final String TAG = "EMV-SetAidRid";

    /**
     * Stores the given reference as is; no call is made on it until setAids or setRids runs.
     */
    public AidRidUpdater(l service) {
        // Not copied or wrapped, so the caller and this object share the same service instance.
        this.service = service;
    }

    /**
     * Either clears stored AIDs (caseType 3) or builds the entry table and sends the entries one
     * by one. caseType is read only in the test above the clear path. Any other value, such as 0
     * or 1, leads to the full load, and each entry then goes out with its own operation field,
     * which is 1 for every entry here.
     */
    public void setAids(int caseType) {
        // operation 3 clears the stored contact (type 1) and contactless (type 2) AIDs
        if (caseType == 3) {
            // Both clear calls share one try, so if the first throws RemoteException the second is
            // not attempted. Either way the method returns without loading anything.
            try {
                // The boolean result is only concatenated into a log line, so a false return does
                // not stop the method or reach the caller.
                Log.d("TAG", "Clear AID (smart AID):" + service.h(3, 1, null));
                // Runs even when the first clear returned false; only an exception from the first
                // call skips it.
                Log.d("TAG", "Clear AID (CTLS):" + service.h(3, 2, null));
            } catch (RemoteException e) {
                // The exception is printed and swallowed; the caller gets no sign that the clear
                // failed.
                e.printStackTrace();
            }
            // Returning here keeps the clear path from falling into the load below, even after a
            // failed clear call.
            return;
        }

        // Twenty-two slots, of which only 0-4, 9, 12-15 and 19-21 are filled (13 entries). The
        // rest stay null, and the send loop skips them, so a new entry can go into any free slot
        // without other changes, and the array can grow.
        AidEntry[] aids = new AidEntry[22];
        // Every entry follows the same pattern: a free-text comment used only in the failure log,
        // operation 1, aidType 1 or 2, then a run of setValue calls keyed by AidEntry constants
        // with hex-digit strings.
        aids[0] = new AidEntry();
        aids[0].setComment("Amex");
        // operation is a plain field rather than a setter. The send loop passes it straight
        // through as the first argument of h.
        aids[0].operation = 1;
        // aidType 0x01 puts this entry in the same group as slots 12-15 and 19-21. Slots 1-4 and 9
        // use 0x02.
        aids[0].aidType = 0x01;
        // The same AID string appears again in aids[1] with aidType 0x02, so this application is
        // listed once for each type.
        aids[0].setValue(AidEntry.AID, "A00000002501");
        aids[0].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[0].setValue(AidEntry.APP_VERSION, "0001");
        aids[0].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        // ADDITIONAL_TERMINAL_CAPABILITIES is set only in aids[0] and aids[1]; no other entry sets
        // it.
        aids[0].setValue(AidEntry.ADDITIONAL_TERMINAL_CAPABILITIES, "F200F0A001");
        aids[0].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[0].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[0].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[0].setValue(AidEntry.RISK_MANAGEMENT_DATA, "00000000");
        aids[0].setValue(AidEntry.TAC_DEFAULT, "DC50FC9800");
        aids[0].setValue(AidEntry.TAC_DENIAL, "0010000000");
        aids[0].setValue(AidEntry.TAC_ONLINE, "DE00FC9800");
        aids[0].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        // Contactless limits are set on this type 0x01 entry as well. The contact entries in slots
        // 12-15 and 19-21 do the same.
        aids[0].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "000999999999");
        aids[0].setValue(AidEntry.CTLS_CVM_LIMIT, "000000000010");
        aids[0].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[0].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[0].setValue(AidEntry.MERCHANT_ID, "001234567890");
        // COUNTRY_CODE is set in all thirteen entries to the same string. A change here means
        // editing every entry, since there is no shared constant.
        aids[0].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[0].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[0].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[0].setValue(AidEntry.TERMINAL_TYPE, "22");
        // This string is used only by aids[0] and aids[1]; every other entry that sets
        // TERMINAL_TRANSACTION_QUALIFIERS uses B6004000.
        aids[0].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "3600C000");

        // Logs the first entry's TLV text right after it is filled, before the others are built.
        // It has no effect on what is sent.
        Log.d(TAG, aids[0].toTlv());

        // Same AID as aids[0], but with type 0x02. Besides the shared fields it sets
        // STATUS_CHECK_FLAG, CTLS_OFFLINE_LIMIT and CTLS_ZERO_AMOUNT_LIMIT, and it leaves out
        // CONFIG_FLAG, ACQUIRER_ID and MERCHANT_ID. Its TARGET_PERCENT and MAX_TARGET_PERCENT
        // strings also differ from aids[0].
        aids[1] = new AidEntry();
        aids[1].setComment("Amex");
        aids[1].operation = 1;
        aids[1].aidType = 0x02;
        aids[1].setValue(AidEntry.AID, "A00000002501");
        aids[1].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[1].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[1].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[1].setValue(AidEntry.TAC_DEFAULT, "DC50FC9800");
        aids[1].setValue(AidEntry.TAC_ONLINE, "DE00FC9800");
        aids[1].setValue(AidEntry.TAC_DENIAL, "0010000000");
        aids[1].setValue(AidEntry.RISK_MANAGEMENT_DATA, "00000000");
        aids[1].setValue(AidEntry.TARGET_PERCENT, "01");
        aids[1].setValue(AidEntry.MAX_TARGET_PERCENT, "0001");
        aids[1].setValue(AidEntry.STATUS_CHECK_FLAG, "00");
        aids[1].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[1].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "000999999999");
        aids[1].setValue(AidEntry.CTLS_CVM_LIMIT, "000000000010");
        aids[1].setValue(AidEntry.CTLS_OFFLINE_LIMIT, "000000100000");
        aids[1].setValue(AidEntry.APP_VERSION, "0001");
        aids[1].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[1].setValue(AidEntry.CTLS_ZERO_AMOUNT_LIMIT, "000000000000");
        aids[1].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[1].setValue(AidEntry.ADDITIONAL_TERMINAL_CAPABILITIES, "F200F0A001");
        aids[1].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[1].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "3600C000");
        aids[1].setValue(AidEntry.TERMINAL_TYPE, "22");
        aids[1].setValue(AidEntry.STATUS_CHECK_FLAG, "01");
        aids[1].setValue(AidEntry.COUNTRY_CODE, "0356");

        // Slots 2-4 hold three type 0x02 entries whose AID strings differ only in one digit
        // (31010, 32010, 33010). They share the same TAC, target-percent and limit strings.
        aids[2] = new AidEntry();
        aids[2].setComment("visa");
        aids[2].operation = 1;
        aids[2].aidType = 0x02;
        // aids[12] is the type 0x01 copy of this entry. The two set the same fields, and only
        // aidType and the CTLS_CVM_LIMIT string differ.
        aids[2].setValue(AidEntry.AID, "A0000000031010");
        aids[2].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[2].setValue(AidEntry.APP_VERSION, "008C");
        aids[2].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[2].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[2].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[2].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[2].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[2].setValue(AidEntry.RISK_MANAGEMENT_DATA, "00000000");
        aids[2].setValue(AidEntry.TAC_DEFAULT, "DC4000A800");
        aids[2].setValue(AidEntry.TAC_DENIAL, "0010000000");
        aids[2].setValue(AidEntry.TAC_ONLINE, "DC4004F800");
        aids[2].setValue(AidEntry.MERCHANT_ID, "001234567890");
        aids[2].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[2].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "000999999999");
        // A 12-digit string like the other contactless limits. The type 0x01 copies in slots 12-14
        // use 000000200001 here instead.
        aids[2].setValue(AidEntry.CTLS_CVM_LIMIT, "000000002000");
        aids[2].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[2].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[2].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[2].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[2].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[2].setValue(AidEntry.TERMINAL_TYPE, "22");


        // Sets fewer fields than its neighbours: no MERCHANT_ID, CONFIG_FLAG, ACQUIRER_ID,
        // CURRENCY_CODE, TERMINAL_CAPABILITIES or TERMINAL_TYPE. aids[13] has the same reduced
        // set, so a field added here needs adding there too if the pair are to stay matched.
        aids[3] = new AidEntry();
        aids[3].setComment("Visa");
        aids[3].operation = 1;
        aids[3].aidType = 0x02;
        aids[3].setValue(AidEntry.AID, "A0000000032010");
        aids[3].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[3].setValue(AidEntry.APP_VERSION, "008C");
        aids[3].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[3].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[3].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[3].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[3].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[3].setValue(AidEntry.RISK_MANAGEMENT_DATA, "00000000");
        aids[3].setValue(AidEntry.TAC_DEFAULT, "DC4000A800");
        aids[3].setValue(AidEntry.TAC_DENIAL, "0010000000");
        aids[3].setValue(AidEntry.TAC_ONLINE, "DC4004F800");
        aids[3].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[3].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[3].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "000999999999");
        aids[3].setValue(AidEntry.CTLS_CVM_LIMIT, "000000002000");

        // Like aids[2] but without MERCHANT_ID. aids[14] is its type 0x01 twin with the same field
        // set.
        aids[4] = new AidEntry();
        aids[4].setComment("visa");
        aids[4].operation = 1;
        aids[4].aidType = 0x02;
        aids[4].setValue(AidEntry.AID, "A0000000033010");
        aids[4].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[4].setValue(AidEntry.APP_VERSION, "008C");
        aids[4].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[4].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[4].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[4].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[4].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[4].setValue(AidEntry.RISK_MANAGEMENT_DATA, "00000000");
        aids[4].setValue(AidEntry.TAC_DEFAULT, "DC4000A800");
        aids[4].setValue(AidEntry.TAC_DENIAL, "0010000000");
        aids[4].setValue(AidEntry.TAC_ONLINE, "DC4004F800");
        aids[4].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[4].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "000999999999");
        aids[4].setValue(AidEntry.CTLS_CVM_LIMIT, "000000002000");
        aids[4].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[4].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[4].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[4].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[4].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[4].setValue(AidEntry.TERMINAL_TYPE, "22");


        // The only type 0x02 entry for this AID. It is also the only entry that sets
        // CTLS_RISK_MANAGEMENT_DATA, KERNEL_CONFIGURATION, KERNEL_OPTIONS and the two
        // CTLS_LIMIT_*_DEVICE_CVM fields. The type 0x01 entries with the same AID, in slots 15 and
        // 19, set none of these.
        aids[9] = new AidEntry();
        aids[9].setComment("MasterCard credit or debit");
        aids[9].operation = 1;
        aids[9].aidType = 0x02;
        aids[9].setValue(AidEntry.AID, "A0000000041010");
        aids[9].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[9].setValue(AidEntry.APP_VERSION, "0002");
        aids[9].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[9].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[9].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[9].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[9].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        // Sixteen hex digits here and in slots 15 and 19-21, against eight in the other entries.
        aids[9].setValue(AidEntry.RISK_MANAGEMENT_DATA, "6C00000000000000");
        aids[9].setValue(AidEntry.TAC_DEFAULT, "FC50BCA000");
        aids[9].setValue(AidEntry.TAC_DENIAL, "0000000000");
        aids[9].setValue(AidEntry.TAC_ONLINE, "FC50BCF800");
        aids[9].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[9].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "00999999999999");
        aids[9].setValue(AidEntry.CTLS_CVM_LIMIT, "000000002000");
        aids[9].setValue(AidEntry.CTLS_OFFLINE_LIMIT, "000000002000");
        aids[9].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[9].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[9].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[9].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[9].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[9].setValue(AidEntry.TERMINAL_TYPE, "22");
        // This field and the four after it are sent only with this entry.
        aids[9].setValue(AidEntry.CTLS_RISK_MANAGEMENT_DATA, "6C00800000000000");
        aids[9].setValue(AidEntry.KERNEL_CONFIGURATION, "30");
        aids[9].setValue(AidEntry.KERNEL_OPTIONS, "70");
        aids[9].setValue(AidEntry.CTLS_LIMIT_NO_DEVICE_CVM, "999999999999");
        aids[9].setValue(AidEntry.CTLS_LIMIT_DEVICE_CVM, "999999999999");


        // Slots 12-14 repeat the AIDs of slots 2-4 as type 0x01 entries, field for field. The only
        // other differences are the comment text and CTLS_CVM_LIMIT.
        aids[12] = new AidEntry();
        aids[12].setComment("visa");
        aids[12].operation = 1;
        aids[12].aidType = 0x01;
        aids[12].setValue(AidEntry.AID, "A0000000031010");
        aids[12].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[12].setValue(AidEntry.APP_VERSION, "008C");
        aids[12].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[12].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[12].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[12].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[12].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[12].setValue(AidEntry.RISK_MANAGEMENT_DATA, "00000000");
        aids[12].setValue(AidEntry.TAC_DEFAULT, "DC4000A800");
        aids[12].setValue(AidEntry.TAC_DENIAL, "0010000000");
        aids[12].setValue(AidEntry.TAC_ONLINE, "DC4004F800");
        aids[12].setValue(AidEntry.MERCHANT_ID, "001234567890");
        aids[12].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[12].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "000999999999");
        // The contactless copy in aids[2] uses 000000002000 here. Keeping both strings in step is
        // a manual task.
        aids[12].setValue(AidEntry.CTLS_CVM_LIMIT, "000000200001");
        aids[12].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[12].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[12].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[12].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[12].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[12].setValue(AidEntry.TERMINAL_TYPE, "22");

        // Matches aids[3] in every field except aidType and CTLS_CVM_LIMIT, including the six
        // fields both leave out.
        aids[13] = new AidEntry();
        aids[13].setComment("Visa");
        aids[13].operation = 1;
        aids[13].aidType = 0x01;
        aids[13].setValue(AidEntry.AID, "A0000000032010");
        aids[13].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[13].setValue(AidEntry.APP_VERSION, "008C");
        aids[13].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[13].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[13].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[13].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[13].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[13].setValue(AidEntry.RISK_MANAGEMENT_DATA, "00000000");
        aids[13].setValue(AidEntry.TAC_DEFAULT, "DC4000A800");
        aids[13].setValue(AidEntry.TAC_DENIAL, "0010000000");
        aids[13].setValue(AidEntry.TAC_ONLINE, "DC4004F800");
        aids[13].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[13].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[13].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "000999999999");
        aids[13].setValue(AidEntry.CTLS_CVM_LIMIT, "000000200001");

        // Matches aids[4] except for aidType and CTLS_CVM_LIMIT; neither sets MERCHANT_ID.
        aids[14] = new AidEntry();
        aids[14].setComment("visa");
        aids[14].operation = 1;
        aids[14].aidType = 0x01;
        aids[14].setValue(AidEntry.AID, "A0000000033010");
        aids[14].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[14].setValue(AidEntry.APP_VERSION, "008C");
        aids[14].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[14].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[14].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[14].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[14].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[14].setValue(AidEntry.RISK_MANAGEMENT_DATA, "00000000");
        aids[14].setValue(AidEntry.TAC_DEFAULT, "DC4000A800");
        aids[14].setValue(AidEntry.TAC_DENIAL, "0010000000");
        aids[14].setValue(AidEntry.TAC_ONLINE, "DC4004F800");
        aids[14].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[14].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "000999999999");
        aids[14].setValue(AidEntry.CTLS_CVM_LIMIT, "000000200001");
        aids[14].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[14].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[14].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[14].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[14].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[14].setValue(AidEntry.TERMINAL_TYPE, "22");


        // Type 0x01 entry for the same AID as aids[9]. It leaves out the kernel fields and uses a
        // different CTLS_CVM_LIMIT string (000000200000 against 000000002000).
        aids[15] = new AidEntry();
        aids[15].setComment("mastercard");
        aids[15].operation = 1;
        aids[15].aidType = 0x01;
        aids[15].setValue(AidEntry.AID, "A0000000041010");
        aids[15].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[15].setValue(AidEntry.APP_VERSION, "0002");
        aids[15].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[15].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[15].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[15].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[15].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[15].setValue(AidEntry.RISK_MANAGEMENT_DATA, "6C00000000000000");
        aids[15].setValue(AidEntry.TAC_DEFAULT, "FC50BCA000");
        aids[15].setValue(AidEntry.TAC_DENIAL, "0000000000");
        aids[15].setValue(AidEntry.TAC_ONLINE, "FC50BCF800");
        aids[15].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[15].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "009999999999");
        aids[15].setValue(AidEntry.CTLS_CVM_LIMIT, "000000200000");
        aids[15].setValue(AidEntry.CTLS_OFFLINE_LIMIT, "000000002000");
        aids[15].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[15].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[15].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[15].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[15].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[15].setValue(AidEntry.TERMINAL_TYPE, "22");

        // Same AID, aidType and setValue strings as aids[15]; only the comment text differs. Both
        // are sent in turn, so the service receives two calls with the same AID and values.
        aids[19] = new AidEntry();
        aids[19].setComment("MasterCard credit or debit");
        aids[19].operation = 1;
        aids[19].aidType = 0x01;
        aids[19].setValue(AidEntry.AID, "A0000000041010");
        aids[19].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[19].setValue(AidEntry.APP_VERSION, "0002");
        aids[19].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[19].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[19].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[19].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[19].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[19].setValue(AidEntry.RISK_MANAGEMENT_DATA, "6C00000000000000");
        aids[19].setValue(AidEntry.TAC_DEFAULT, "FC50BCA000");
        aids[19].setValue(AidEntry.TAC_DENIAL, "0000000000");
        aids[19].setValue(AidEntry.TAC_ONLINE, "FC50BCF800");
        aids[19].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[19].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "009999999999");
        aids[19].setValue(AidEntry.CTLS_CVM_LIMIT, "000000200000");
        aids[19].setValue(AidEntry.CTLS_OFFLINE_LIMIT, "000000002000");
        aids[19].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[19].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[19].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[19].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[19].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[19].setValue(AidEntry.TERMINAL_TYPE, "22");

        // Same values as aids[15] and aids[19] apart from the AID string. Slots 19-21 form a type
        // 0x01 group that shares every other value.
        aids[20] = new AidEntry();
        aids[20].setComment("MasterCard debit");
        aids[20].operation = 1;
        aids[20].aidType = 0x01;
        aids[20].setValue(AidEntry.AID, "A0000000043060");
        aids[20].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[20].setValue(AidEntry.APP_VERSION, "0002");
        aids[20].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[20].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[20].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[20].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[20].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[20].setValue(AidEntry.RISK_MANAGEMENT_DATA, "6C00000000000000");
        aids[20].setValue(AidEntry.TAC_DEFAULT, "FC50BCA000");
        aids[20].setValue(AidEntry.TAC_DENIAL, "0000000000");
        aids[20].setValue(AidEntry.TAC_ONLINE, "FC50BCF800");
        aids[20].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[20].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "009999999999");
        aids[20].setValue(AidEntry.CTLS_CVM_LIMIT, "000000200000");
        aids[20].setValue(AidEntry.CTLS_OFFLINE_LIMIT, "000000002000");
        aids[20].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[20].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[20].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[20].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[20].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[20].setValue(AidEntry.TERMINAL_TYPE, "22");

        // 0x01 and 1 are the same int, so this entry is sent exactly like the others.
        aids[21] = new AidEntry();
        aids[21].setComment("MasterCard");
        aids[21].operation = 0x01;
        aids[21].aidType = 0x01;
        // The last AID in the table; after this the array is complete and sending starts.
        aids[21].setValue(AidEntry.AID, "A0000000044010");
        aids[21].setValue(AidEntry.APP_SELECTION_INDICATOR, "00");
        aids[21].setValue(AidEntry.APP_VERSION, "0002");
        aids[21].setValue(AidEntry.FLOOR_LIMIT, "00000000");
        aids[21].setValue(AidEntry.TERMINAL_TRANSACTION_QUALIFIERS, "B6004000");
        aids[21].setValue(AidEntry.DEFAULT_DDOL, "9F3704");
        aids[21].setValue(AidEntry.TARGET_PERCENT, "00");
        aids[21].setValue(AidEntry.MAX_TARGET_PERCENT, "00");
        aids[21].setValue(AidEntry.RISK_MANAGEMENT_DATA, "6C00000000000000");
        aids[21].setValue(AidEntry.TAC_DEFAULT, "FC50BCA000");
        aids[21].setValue(AidEntry.TAC_DENIAL, "0000000000");
        aids[21].setValue(AidEntry.TAC_ONLINE, "FC50BCF800");
        aids[21].setValue(AidEntry.CTLS_FLOOR_LIMIT, "000000000000");
        aids[21].setValue(AidEntry.CTLS_TRANSACTION_LIMIT, "009999999999");
        aids[21].setValue(AidEntry.CTLS_CVM_LIMIT, "000000200000");
        aids[21].setValue(AidEntry.CTLS_OFFLINE_LIMIT, "000000002000");
        aids[21].setValue(AidEntry.CONFIG_FLAG, "02");
        aids[21].setValue(AidEntry.ACQUIRER_ID, "001234567890");
        aids[21].setValue(AidEntry.COUNTRY_CODE, "0356");
        aids[21].setValue(AidEntry.CURRENCY_CODE, "0356");
        aids[21].setValue(AidEntry.TERMINAL_CAPABILITIES, "E0F8C8");
        aids[21].setValue(AidEntry.TERMINAL_TYPE, "22");


        // Walks all twenty-two slots in index order, so entries are sent by slot number. Null
        // slots pass through without a call.
        for (int i = 0; i < aids.length; i++) {
            try {
                if (aids[i] != null) {
                    // Passes the entry's operation, its aidType and its toTlv() text. The boolean
                    // result only chooses which log line follows, and the loop goes on to the next
                    // slot either way.
                    boolean es = service.h(aids[i].operation, aids[i].aidType, aids[i].toTlv());
                    // Logs the raw boolean before the detailed line, so each sent entry produces
                    // two log lines.
                    Log.d("TAG", es + "");
                    if (es) {
                        // toTlv() is called again to build this line; the entry is not changed
                        // between the calls.
                        Log.d("TAG", "update AID success:" + aids[i].toTlv());
                    } else {
                        // getComment() is read only here, so the free-text comment on each entry
                        // is what tells failed entries apart in the log.
                        Log.e("TAG", "updateAID false:" + aids[i].toTlv() + "\n" + aids[i].getComment());
                    }
                }
            } catch (RemoteException e) {
                // The stack trace is printed, but nothing is reported to the caller.
                e.printStackTrace();
                // A RemoteException stops the whole loop, so later slots are not sent at all. A
                // false return only moves on to the next slot, and setRids carries on after an
                // exception.
                break;
            }
        }
    }


    /**
     * Same shape as setAids: caseType 3 sends one clear call and returns, and any other value
     * sends every RID string with operation 1. Unlike h, z takes no type argument, only the
     * operation and the string.
     */
    public void setRids(int caseType) {
        // operation 3 clears the stored RIDs
        if (caseType == 3) {
            // If the clear call throws, the exception is printed and the method still returns, so
            // nothing is loaded after a failed clear.
            try {
                // The boolean result is logged only.
                Log.d("TAG", "Clear RID :" + service.z(3, null));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Keeps the clear path from reaching the load loop.
            return;
        }


        new RidParser();

        // Twenty-three fixed hex strings. Each is passed to z whole as one record, and the string
        // sent is the array element itself, so changing a key means replacing its entire string
        // here. None is empty.
        String[] rids = new String[]{
                "9F0605A0000000259F220162DF0260BA29DE83090D8D5F4DFFCEB98918995A768F41D0183E1ACA3EF8D5ED9062853E4080E0D289A5CEDD4DD96B1FEA2C53428436CE15A2A1BFE69D46197D3F5A79BCF8F4858BFFA04EDB07FC5BE8560D9CE38F5C3CA3C742EDFDBAE3B5E6DDA45557DF0314CCC7303FF295A9F35BA61BD31E27EABD59658265DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C1DF028190E69E319C34D1B4FB43AED4BD8BBA6F7A8B763F2F6EE5DDF7C92579A984F89C4A9C15B27037764C58AC7E45EFBC34E138E56BA38F76E803129A8DDEB5E1CC8C6B30CF634A9C9C1224BF1F0A9A18D79ED41EBCF1BE78087AE8B7D2F896B1DE8B7E784161A138A0F2169AD33E146D1B16AB595F9D7D98BE671062D217F44EB68C68640C7D57465A063F6BAC776D3E2DAC61DF0314DC79D6B5FC879362299BC5A637DAD2E0D99656B8DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C2DF0281B0B875002F38BA26D61167C5D440367604AD38DF2E93D8EE8DA0E8D9C0CF4CC5788D11DEA689E5F41D23A3DA3E0B1FA5875AE25620F5A6BCCEE098C1B35C691889D7D0EF670EB8312E7123FCC5DC7D2F0719CC80E1A93017F944D097330EDF945762FEE62B7B0BA0348228DBF38D4216E5A67A7EF74F5D3111C44AA31320F623CB3C53E60966D6920067C9E082B746117E48E4F00E110950CA54DA3E38E5453BD5544E3A6760E3A6A42766AD2284E0C9AFDF03148E748296359A7428F536ADDA8E2C037E2B697EF6DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C3DF0281F8B93182ABE343DFBF388C71C4D6747DCDEC60367FE63CFAA942D7D323E688D0832836548BF0EDFF1EDEEB882C75099FF81A93FA525C32425B36023EA02A8899B9BF7D7934E86F997891823006CEAA93091A73C1FDE18ABD4F87A22308640C064C8C027685F1B2DB7B741B67AB0DE05E870481C5F972508C17F57E4F833D63220F6EA2CFBB878728AA5887DE407D10C6B8F58D46779ECEC1E2155487D52C78A5C03897F2BB580E0A2BBDE8EA2E1C18F6AAF3EB3D04C3477DEAB88F150C8810FD1EF8EB0596866336FE2C1FBC6BEC22B4FE5D885647726DB59709A505F75C49E0D8D71BF51E4181212BE2142AB2A1E8C0D3B7136CD7B7708E4DDF031412F1790CB0273DC73C6E70784BC24C12E8DB71F6DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C8DF028190BF0CFCED708FB6B048E3014336EA24AA007D7967B8AA4E613D26D015C4FE7805D9DB131CED0D2A8ED504C3B5CCD48C33199E5A5BF644DA043B54DBF60276F05B1750FAB39098C7511D04BABC649482DDCF7CC42C8C435BAB8DD0EB1A620C31111D1AAAF9AF6571EEBD4CF5A08496D57E7ABDBB5180E0A42DA869AB95FB620EFF2641C3702AF3BE0B0C138EAEF202E21DDF031433BD7A059FAB094939B90A8F35845C9DC779BD50DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201C9DF0281B0B362DB5733C15B8797B8ECEE55CB1A371F760E0BEDD3715BB270424FD4EA26062C38C3F4AAA3732A83D36EA8E9602F6683EECC6BAFF63DD2D49014BDE4D6D603CD744206B05B4BAD0C64C63AB3976B5C8CAAF8539549F5921C0B700D5B0F83C4E7E946068BAAAB5463544DB18C63801118F2182EFCC8A1E85E53C2A7AE839A5C6A3CABE73762B70D170AB64AFC6CA482944902611FB0061E09A67ACB77E493D998A0CCF93D81A4F6C0DC6B7DF22E62DBDF03148E8DFF443D78CD91DE88821D70C98F0638E51E49DF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000259F2201CADF0281F8C23ECBD7119F479C2EE546C123A585D697A7D10B55C2D28BEF0D299C01DC65420A03FE5227ECDECB8025FBC86EEBC1935298C1753AB849936749719591758C315FA150400789BB14FADD6EAE2AD617DA38163199D1BAD5D3F8F6A7A20AEF420ADFE2404D30B219359C6A4952565CCCA6F11EC5BE564B49B0EA5BF5B3DC8C5C6401208D0029C3957A8C5922CBDE39D3A564C6DEBB6BD2AEF91FC27BB3D3892BEB9646DCE2E1EF8581EFFA712158AAEC541C0BBB4B3E279D7DA54E45A0ACC3570E712C9F7CDF985CFAFD382AE13A3B214A9E8E1E71AB1EA707895112ABC3A97D0FCB0AE2EE5C85492B6CFD54885CDD6337E895CC70FB3255E3DF03146BDA32B1AA171444C7E8F88075A74FBFE845765FDF0403000003DF050420311214DF060101DF070101",
                "9F0605A0000000039F220199DF050420251231DF028180AB79FCC9520896967E776E64444E5DCDD6E13611874F3985722520425295EEA4BD0C2781DE7F31CD3D041F565F747306EED62954B17EDABA3A6C5B85A1DE1BEB9A34141AF38FCF8279C9DEA0D5A6710D08DB4124F041945587E20359BAB47B7575AD94262D4B25F264AF33DEDCF28E09615E937DE32EDC03C54445FE7E382777DF040103DF03144ABFFD6B1C51212D05552E431C5B17007D2F5E6DDF070101",
                "9F0605A0000000039F220195DF050420251231DF028190BE9E1FA5E9A803852999C4AB432DB28600DCD9DAB76DFAAA47355A0FE37B1508AC6BF38860D3C6C2E5B12A3CAAF2A7005A7241EBAA7771112C74CF9A0634652FBCA0E5980C54A64761EA101A114E0F0B5572ADD57D010B7C9C887E104CA4EE1272DA66D997B9A90B5A6D624AB6C57E73C8F919000EB5F684898EF8C3DBEFB330C62660BED88EA78E909AFF05F6DA627BDF040103DF0314EE1511CEC71020A9B90443B37B1D5F6E703030F6DF070101",
                "9F0605A0000000039F220192DF050420251231DF0281B0996AF56F569187D09293C14810450ED8EE3357397B18A2458EFAA92DA3B6DF6514EC060195318FD43BE9B8F0CC669E3F844057CBDDF8BDA191BB64473BC8DC9A730DB8F6B4EDE3924186FFD9B8C7735789C23A36BA0B8AF65372EB57EA5D89E7D14E9C7B6B557460F10885DA16AC923F15AF3758F0F03EBD3C5C2C949CBA306DB44E6A2C076C5F67E281D7EF56785DC4D75945E491F01918800A9E2DC66F60080566CE0DAF8D17EAD46AD8E30A247C9FDF040103DF0314429C954A3859CEF91295F663C963E582ED6EB253DF070101",
                "9F0605A0000000039F220190DF050420251231DF0240C26B3CB3833E42D8270DC10C8999B2DA18106838650DA0DBF154EFD51100AD144741B2A87D6881F8630E3348DEA3F78038E9B21A697EB2A6716D32CBF26086F1DF040103DF0314B3AE2BC3CAFC05EEEFAA46A2A47ED51DE679F823DF070101",
                "9F0605A0000000039F220194DF050420251231DF0281F8ACD2B12302EE644F3F835ABD1FC7A6F62CCE48FFEC622AA8EF062BEF6FB8BA8BC68BBF6AB5870EED579BC3973E121303D34841A796D6DCBC41DBF9E52C4609795C0CCF7EE86FA1D5CB041071ED2C51D2202F63F1156C58A92D38BC60BDF424E1776E2BC9648078A03B36FB554375FC53D57C73F5160EA59F3AFC5398EC7B67758D65C9BFF7828B6B82D4BE124A416AB7301914311EA462C19F771F31B3B57336000DFF732D3B83DE07052D730354D297BEC72871DCCF0E193F171ABA27EE464C6A97690943D59BDABB2A27EB71CEEBDAFA1176046478FD62FEC452D5CA393296530AA3F41927ADFE434A2DF2AE3054F8840657A26E0FC617DF040103DF0314C4A3C43CCF87327D136B804160E47D43B60E6E0FDF070101",
                "9F0605A0000000039F220196DF050420251231DF028180B74586D19A207BE6627C5B0AAFBC44A2ECF5A2942D3A26CE19C4FFAEEE920521868922E893E7838225A3947A2614796FB2C0628CE8C11E3825A56D3B1BBAEF783A5C6A81F36F8625395126FA983C5216D3166D48ACDE8A431212FF763A7F79D9EDB7FED76B485DE45BEB829A3D4730848A366D3324C3027032FF8D16A1E44D8DDF040103DF03147616E9AC8BE014AF88CA11A8FB17967B7394030EDF070101",
                "9F0605A0000000039F220197DF050420251231DF0260AF0754EAED977043AB6F41D6312AB1E22A6809175BEB28E70D5F99B2DF18CAE73519341BBBD327D0B8BE9D4D0E15F07D36EA3E3A05C892F5B19A3E9D3413B0D97E7AD10A5F5DE8E38860C0AD004B1E06F4040C295ACB457A788551B6127C0B29DF040103DF03148001CA76C1203955E2C62841CD6F201087E564BFDF070101",
                "9F0605A0000000039F220198DF050420251231DF0270CA026E52A695E72BD30AF928196EEDC9FAF4A619F2492E3FB31169789C276FFBB7D43116647BA9E0D106A3542E3965292CF77823DD34CA8EEC7DE367E08070895077C7EFAD939924CB187067DBF92CB1E785917BD38BACE0C194CA12DF0CE5B7A50275AC61BE7C3B436887CA98C9FD39DF040103DF0314E7AC9AA8EED1B5FF1BD532CF1489A3E5557572C1DF070101",
                "9F0605A0000000049F2201EFDF050420251231DF0281F8A191CB87473F29349B5D60A88B3EAEE0973AA6F1A082F358D849FDDFF9C091F899EDA9792CAF09EF28F5D22404B88A2293EEBBC1949C43BEA4D60CFD879A1539544E09E0F09F60F065B2BF2A13ECC705F3D468B9D33AE77AD9D3F19CA40F23DCF5EB7C04DC8F69EBA565B1EBCB4686CD274785530FF6F6E9EE43AA43FDB02CE00DAEC15C7B8FD6A9B394BABA419D3F6DC85E16569BE8E76989688EFEA2DF22FF7D35C043338DEAA982A02B866DE5328519EBBCD6F03CDD686673847F84DB651AB86C28CF1462562C577B853564A290C8556D818531268D25CC98A4CC6A0BDFFFDA2DCCA3A94C998559E307FDDF915006D9A987B07DDAEB3BDF040103DF031421766EBB0EE122AFB65D7845B73DB46BAB65427ADF070101",
                "9F0605A0000000049F2201FADF050420251231DF028190A90FCD55AA2D5D9963E35ED0F440177699832F49C6BAB15CDAE5794BE93F934D4462D5D12762E48C38BA83D8445DEAA74195A301A102B2F114EADA0D180EE5E7A5C73E0C4E11F67A43DDAB5D55683B1474CC0627F44B8D3088A492FFAADAD4F42422D0E7013536C3C49AD3D0FAE96459B0F6B1B6056538A3D6D44640F94467B108867DEC40FAAECD740C00E2B7A8852DDF040103DF03145BED4068D96EA16D2D77E03D6036FC7A160EA99CDF070101",
                "9F0605A0000000049F2201F0DF050420251231DF0281D0999EA2D430D60614E100706C7DA213E1C77AD18C11BD70BC42CEBD80A3C94EC5E736D345EA7ADE2B9E0BC8816E567D39412EB728C2B2CCE73DEBC9FA25D4919BF5420C986083FBC0750895AFBA6B9DAA62B1B7D8439CF29E720D085D5D0962A9443B1F738E6560EF0EED7572815EA87A1B07570F119867DD6CC5D4DE06AA5373847D17A610ECF932FA2C94234E68AF84A9E0DAA18116B326016B70136F493482FEAE98E4AE682BF96C59279752248DEC915ED6F9BB73F9206155D961B50865E1CA6D47322FCE22DCF1957182B6E99CBBDF040103DF0314B8EA49169B54F3B7FF0DF3A8B6388C82A1DBE730DF070101",
                "9F0605A0000000049F2201F3DF050420251231DF02819098F0C770F23864C2E766DF02D1E833DFF4FFE92D696E1642F0A88C5694C6479D16DB1537BFE29E4FDC6E6E8AFD1B0EB7EA0124723C333179BF19E93F10658B2F776E829E87DAEDA9C94A8B3382199A350C077977C97AFF08FD11310AC950A72C3CA5002EF513FCCC286E646E3C5387535D509514B3B326E1234F9CB48C36DDD44B416D23654034A66F403BA511C5EFA3DF040103DF0314A69AC7603DAF566E972DEDC2CB433E07E8B01A9ADF070101",
                "9F0605A0000000049F2201F4DF050420251231DF02709CFAD54B40297C1CDE23FCB3EF68D318341A4727AE1DAA2BEBE35872EF3DC90746297B066ED1CE3C07C1F234FF5490425E8B14674CC57E4397A51584FF5EBA6B5D54D99D2C9FC99D5E4CACB3487ABA790F28E304987AFA7F5F92E22D89FF510C1B581941166C7CCB11EFB08DE607460DDF040103DF031498CEB9E0E8ED52ABDD8549FD50ACECA3BF51A786DF070101",
                "9F0605A0000000049F2201F1DF050420251231DF0281B0A0DCF4BDE19C3546B4B6F0414D174DDE294AABBB828C5A834D73AAE27C99B0B053A90278007239B6459FF0BBCD7B4B9C6C50AC02CE91368DA1BD21AAEADBC65347337D89B68F5C99A09D05BE02DD1F8C5BA20E2F13FB2A27C41D3F85CAD5CF6668E75851EC66EDBF98851FD4E42C44C1D59F5984703B27D5B9F21B8FA0D93279FBBF69E090642909C9EA27F898959541AA6757F5F624104F6E1D3A9532F2A6E51515AEAD1B43B3D7835088A2FAFA7BE7DF040103DF0314D8E68DA167AB5A85D8C3D55ECB9B0517A1A5B4BBDF070101",
                "9F0605A0000000049F2201F8DF050420251231DF028180A1F5E1C9BD8650BD43AB6EE56B891EF7459C0A24FA84F9127D1A6C79D4930F6DB1852E2510F18B61CD354DB83A356BD190B88AB8DF04284D02A4204A7B6CB7C5551977A9B36379CA3DE1A08E69F301C95CC1C20506959275F41723DD5D2925290579E5A95B0DF6323FC8E9273D6F849198C4996209166D9BFC973C361CC826E1DF040103DF0314F06ECC6D2AAEBF259B7E755A38D9A9B24E2FF3DDDF070101",
                "9F0605A0000000049F2201FEDF050420251231DF028180A653EAC1C0F786C8724F737F172997D63D1C3251C44402049B865BAE877D0F398CBFBE8A6035E24AFA086BEFDE9351E54B95708EE672F0968BCD50DCE40F783322B2ABA04EF137EF18ABF03C7DBC5813AEAEF3AA7797BA15DF7D5BA1CBAF7FD520B5A482D8D3FEE105077871113E23A49AF3926554A70FE10ED728CF793B62A1DF040103DF03149A295B05FB390EF7923F57618A9FDA2941FC34E0DF070101",
        };

        // Holds the current RID string on each pass, despite its name.
        String aidTmp;
        for (int i = 0; i < rids.length; i++) {
            // Reassigned from the array at the start of every pass, so nothing carries over
            // between strings.
            aidTmp = rids[i];
            try {
                // Empty strings are skipped without a call. A null element would throw
                // NullPointerException here, which the RemoteException catch does not handle.
                if (aidTmp.length() != 0) {
                    // A fresh RidParser parses each string before it is sent. Any unchecked
                    // exception thrown here is not caught, so it would end the method and leave
                    // the remaining strings unsent.
                    new RidParser().parse(aidTmp);
                    // Operation 1 is passed for every string regardless of caseType. A true result
                    // logs success and false logs failure; either way the loop continues.
                    if (this.service.z(1, aidTmp)) {
                        Log.d(TAG, "update RID success ");
                        // The second success line includes the full hex string, which helps match
                        // a log entry to an array element.
                        Log.d(TAG, "update RID success for::: " + aidTmp);
                    } else {
                        Log.e(TAG, "update RID fails ");
                        // The failing string is logged at debug level while the short failure line
                        // is at error level, so the string shows only where debug logs are kept.
                        Log.d(TAG, "update RID fails for::: " + aidTmp);

                    }
                }
            } catch (RemoteException e) {
                // Unlike setAids, an exception here is logged and the loop goes on to the next
                // string, so one failed call does not stop the rest.
                Log.e(TAG, "update RID exception!");
                e.printStackTrace();
            }
        }
    }

}
