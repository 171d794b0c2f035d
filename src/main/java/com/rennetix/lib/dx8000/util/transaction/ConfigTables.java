/*
 * Builds fixed configuration tables from literal values only: five keyed maps (AidConfig,
 * TerminalConfig, LimitConfig, AccountConfig and Boolean) and one ordered list of c objects. Each
 * build method first checks its own private static field. On the first call it creates the
 * collection, assigns it to that field and fills it with a run of near-identical construct, set
 * and insert blocks. No method takes input or reads another table's field, so the methods may be
 * called in any order. What a caller gets depends only on whether that one field has already been
 * set.
 */
package com.rennetix.lib.dx8000.util.transaction;

import com.rennetix.lib.dx8000.util.ByteUtils;
import com.brirara.apiservice.aidl.emv.c;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static EMV parameter tables, each built once on first request and cached.
class ConfigTables {
    /**
     * Cache for buildAccountConfigs; null until that method first runs, then the map it hands back
     * on every call.
     */
    private static Map<String, AccountConfig> accountConfigs;
    /**
     * Cache for buildAidConfigs; only that method reads or writes it.
     */
    private static Map<String, AidConfig> aidConfigs;
    /**
     * Cache for buildTerminalConfigs; once set, it short-circuits every later call to that method.
     */
    private static Map<String, TerminalConfig> terminalConfigs;
    /**
     * Cache for buildLimitConfigs; it stays null until the first call of that method.
     */
    private static Map<String, LimitConfig> limitConfigs;
    /**
     * Cache for buildBooleanFlags; every value ever stored in it is true.
     */
    private static Map<String, Boolean> booleanFlags;
    /**
     * Cache for buildEmvTags; a List rather than a Map, so order and repeats are kept.
     */
    private static List<c> emvTagList;

    /**
     * Returns the AidConfig map, building and caching it on the first call. Each entry carries six
     * capability booleans, an empty data array and three long amounts. Only the booleans vary from
     * one entry to the next.
     */
    static Map<String, AidConfig> buildAidConfigs() {
        // A non-null field means the map was already filled, so it is returned as is and the
        // entries below are not rebuilt or re-added.
        if (aidConfigs != null) {
            return aidConfigs;
        } else {
            // The field is assigned before any entry is added, and nothing in this class resets it
            // to null. HashMap iteration order is unspecified, so code walking this table must not
            // depend on the order of the puts.
            aidConfigs = new HashMap<>();

            // Every AidConfig block keeps the same order: new instance, six booleans, a fresh
            // empty data array, limit, floor, ceiling, then the put. Changing one block leaves the
            // others untouched.
            AidConfig aid0 = new AidConfig();
            // CapabilityFlags.flags takes six positional booleans. Across the twenty-three entries
            // the first is true only for aid14, aid16, aid17, aid18, aid20 and aid22. Inserting or
            // reordering an argument would shift the meaning of every later one.
            aid0.setCapabilityFlags(CapabilityFlags.flags(false, true, true, true, true, true));
            // new byte[]{} allocates a separate zero-length array for each entry, so no two
            // AidConfig objects are handed the same array reference.
            aid0.setData(new byte[]{});
            // 999999999999 is twelve nines, larger than Integer.MAX_VALUE (2147483647), so the
            // literal only compiles with its L suffix. It is identical in every entry of this map,
            // the terminal map and the limit map.
            aid0.setLimit(999999999999L);
            // Floor 0 and ceiling 2000 are long literals and repeat unchanged in all twenty-three
            // entries.
            aid0.setFloor(0L);
            aid0.setCeiling(2000L);
            // aid0 is the only entry in this map given a non-empty key literal.
            aidConfigs.put("FFFFFFFFFF", aid0);

            AidConfig aid1 = new AidConfig();
            // aid1 matches aid0 except for the fifth boolean, which is false here.
            aid1.setCapabilityFlags(CapabilityFlags.flags(false, true, true, true, false, true));
            aid1.setData(new byte[]{});
            aid1.setLimit(999999999999L);
            aid1.setFloor(0L);
            aid1.setCeiling(2000L);
            aidConfigs.put("", aid1);

            AidConfig aid2 = new AidConfig();
            // aid2 is the first entry with the second and third booleans both false. aid9, aid18,
            // aid21 and aid22 share that pair.
            aid2.setCapabilityFlags(CapabilityFlags.flags(false, false, false, true, true, true));
            aid2.setData(new byte[]{});
            aid2.setLimit(999999999999L);
            aid2.setFloor(0L);
            aid2.setCeiling(2000L);
            aidConfigs.put("", aid2);

            AidConfig aid3 = new AidConfig();
            aid3.setCapabilityFlags(CapabilityFlags.flags(false, true, true, false, true, true));
            aid3.setData(new byte[]{});
            aid3.setLimit(999999999999L);
            aid3.setFloor(0L);
            aid3.setCeiling(2000L);
            aidConfigs.put("", aid3);

            AidConfig aid4 = new AidConfig();
            aid4.setCapabilityFlags(CapabilityFlags.flags(false, true, true, true, true, true));
            aid4.setData(new byte[]{});
            aid4.setLimit(999999999999L);
            aid4.setFloor(0L);
            aid4.setCeiling(2000L);
            aidConfigs.put("", aid4);

            AidConfig aid5 = new AidConfig();
            // aid5 and aid7 are the only two entries whose sixth boolean is false.
            aid5.setCapabilityFlags(CapabilityFlags.flags(false, true, true, false, true, false));
            aid5.setData(new byte[]{});
            aid5.setLimit(999999999999L);
            aid5.setFloor(0L);
            aid5.setCeiling(2000L);
            aidConfigs.put("", aid5);

            AidConfig aid6 = new AidConfig();
            aid6.setCapabilityFlags(CapabilityFlags.flags(false, true, true, false, true, true));
            aid6.setData(new byte[]{});
            aid6.setLimit(999999999999L);
            aid6.setFloor(0L);
            aid6.setCeiling(2000L);
            aidConfigs.put("", aid6);

            AidConfig aid7 = new AidConfig();
            // aid7 has four false values (first, fourth, fifth and sixth), more than any other
            // entry. Its second and third stay true.
            aid7.setCapabilityFlags(CapabilityFlags.flags(false, true, true, false, false, false));
            aid7.setData(new byte[]{});
            aid7.setLimit(999999999999L);
            aid7.setFloor(0L);
            aid7.setCeiling(2000L);
            aidConfigs.put("", aid7);

            AidConfig aid8 = new AidConfig();
            aid8.setCapabilityFlags(CapabilityFlags.flags(false, true, true, false, true, true));
            aid8.setData(new byte[]{});
            aid8.setLimit(999999999999L);
            aid8.setFloor(0L);
            aid8.setCeiling(2000L);
            aidConfigs.put("", aid8);

            AidConfig aid9 = new AidConfig();
            // aid9 repeats aid2's six booleans exactly, as aid21 does further down.
            aid9.setCapabilityFlags(CapabilityFlags.flags(false, false, false, true, true, true));
            aid9.setData(new byte[]{});
            aid9.setLimit(999999999999L);
            aid9.setFloor(0L);
            aid9.setCeiling(2000L);
            aidConfigs.put("", aid9);

            AidConfig aid10 = new AidConfig();
            aid10.setCapabilityFlags(CapabilityFlags.flags(false, true, true, false, true, true));
            aid10.setData(new byte[]{});
            aid10.setLimit(999999999999L);
            aid10.setFloor(0L);
            aid10.setCeiling(2000L);
            aidConfigs.put("", aid10);

            AidConfig aid11 = new AidConfig();
            aid11.setCapabilityFlags(CapabilityFlags.flags(false, true, true, true, true, true));
            aid11.setData(new byte[]{});
            aid11.setLimit(999999999999L);
            aid11.setFloor(0L);
            aid11.setCeiling(2000L);
            aidConfigs.put("", aid11);

            AidConfig aid12 = new AidConfig();
            // aid12 and aid13 are the only entries where the second boolean is true and the third
            // false. In every other entry those two match.
            aid12.setCapabilityFlags(CapabilityFlags.flags(false, true, false, true, true, true));
            aid12.setData(new byte[]{});
            aid12.setLimit(999999999999L);
            aid12.setFloor(0L);
            aid12.setCeiling(2000L);
            aidConfigs.put("", aid12);

            AidConfig aid13 = new AidConfig();
            aid13.setCapabilityFlags(CapabilityFlags.flags(false, true, false, true, true, true));
            aid13.setData(new byte[]{});
            aid13.setLimit(999999999999L);
            aid13.setFloor(0L);
            aid13.setCeiling(2000L);
            aidConfigs.put("", aid13);

            AidConfig aid14 = new AidConfig();
            // aid14 is the first entry with a true first boolean. Apart from that it matches aid3,
            // aid6, aid8 and aid10.
            aid14.setCapabilityFlags(CapabilityFlags.flags(true, true, true, false, true, true));
            aid14.setData(new byte[]{});
            aid14.setLimit(999999999999L);
            aid14.setFloor(0L);
            aid14.setCeiling(2000L);
            aidConfigs.put("", aid14);

            AidConfig aid15 = new AidConfig();
            aid15.setCapabilityFlags(CapabilityFlags.flags(false, true, true, true, true, true));
            aid15.setData(new byte[]{});
            aid15.setLimit(999999999999L);
            aid15.setFloor(0L);
            aid15.setCeiling(2000L);
            aidConfigs.put("", aid15);

            AidConfig aid16 = new AidConfig();
            aid16.setCapabilityFlags(CapabilityFlags.flags(true, true, true, false, true, true));
            aid16.setData(new byte[]{});
            aid16.setLimit(999999999999L);
            aid16.setFloor(0L);
            aid16.setCeiling(2000L);
            aidConfigs.put("", aid16);

            AidConfig aid17 = new AidConfig();
            // aid17 is the only entry with all six booleans true.
            aid17.setCapabilityFlags(CapabilityFlags.flags(true, true, true, true, true, true));
            aid17.setData(new byte[]{});
            aid17.setLimit(999999999999L);
            aid17.setFloor(0L);
            aid17.setCeiling(2000L);
            aidConfigs.put("", aid17);

            AidConfig aid18 = new AidConfig();
            // aid18 pairs a true first boolean with false second and third values, a combination
            // repeated only by aid22.
            aid18.setCapabilityFlags(CapabilityFlags.flags(true, false, false, true, true, true));
            aid18.setData(new byte[]{});
            aid18.setLimit(999999999999L);
            aid18.setFloor(0L);
            aid18.setCeiling(2000L);
            aidConfigs.put("", aid18);

            AidConfig aid19 = new AidConfig();
            aid19.setCapabilityFlags(CapabilityFlags.flags(false, true, true, true, true, true));
            aid19.setData(new byte[]{});
            aid19.setLimit(999999999999L);
            aid19.setFloor(0L);
            aid19.setCeiling(2000L);
            aidConfigs.put("", aid19);

            AidConfig aid20 = new AidConfig();
            // Among the entries whose first boolean is true, aid20 is the only one with a false
            // fifth. Its fourth is false too.
            aid20.setCapabilityFlags(CapabilityFlags.flags(true, true, true, false, false, true));
            aid20.setData(new byte[]{});
            aid20.setLimit(999999999999L);
            aid20.setFloor(0L);
            aid20.setCeiling(2000L);
            aidConfigs.put("", aid20);

            AidConfig aid21 = new AidConfig();
            aid21.setCapabilityFlags(CapabilityFlags.flags(false, false, false, true, true, true));
            aid21.setData(new byte[]{});
            aid21.setLimit(999999999999L);
            aid21.setFloor(0L);
            aid21.setCeiling(2000L);
            aidConfigs.put("", aid21);

            AidConfig aid22 = new AidConfig();
            aid22.setCapabilityFlags(CapabilityFlags.flags(true, false, false, true, true, true));
            aid22.setData(new byte[]{});
            aid22.setLimit(999999999999L);
            aid22.setFloor(0L);
            aid22.setCeiling(2000L);
            aidConfigs.put("", aid22);

            // The field itself is returned, not a copy. Entries a caller adds or removes are
            // therefore seen by every later caller of this method.
            return aidConfigs;
        }
    }

    /**
     * Returns the TerminalConfig map, building it on the first call. The four entries run through
     * the same twelve setter calls and differ only in one long level value.
     */
    static Map<String, TerminalConfig> buildTerminalConfigs() {
        if (terminalConfigs != null) {
            return terminalConfigs;
        } else {
            // As with the other maps, the field is set first and then filled in place.
            terminalConfigs = new HashMap<>();

            // Each TerminalConfig block repeats the same calls in the same order. terminalConfig0
            // uses 3000 for its long level, and the next three use 3001, 3002 and 3003.
            TerminalConfig terminalConfig0 = new TerminalConfig();
            // setLevel is called three times per entry: with an int (2), a long (3000) and a byte.
            // Java chooses each overload from the argument's static type. Their order matters only
            // where two calls resolve to the same method.
            terminalConfig0.setLevel(2);
            // setRank follows the same pattern: int 3, long 2000 and a byte cast from 0xa8.
            terminalConfig0.setRank(3);
            terminalConfig0.setActive(false);
            // setLimit receives false here and a long on the next line. A boolean never converts
            // to long, so these two calls necessarily reach different overloads.
            terminalConfig0.setLimit(false);
            terminalConfig0.setLimit(999999999999L);
            // setBound takes a long (0) here and a byte (0xf0) further down.
            terminalConfig0.setBound(0L);
            terminalConfig0.setRank(2000L);
            terminalConfig0.setLevel(3000L);
            // The casts are required because 0xf8, 0xa8 and 0xf0 are the int values 248, 168 and
            // 240, above the byte maximum of 127. Narrowing keeps the low eight bits, so the bytes
            // passed are -8, -88 and -16.
            terminalConfig0.setLevel((byte) 0xf8);
            terminalConfig0.setRank((byte) 0xa8);
            terminalConfig0.setBound((byte) 0xf0);
            // setTag is the only setter here called once, and it gets the same byte as setBound.
            terminalConfig0.setTag((byte) 0xf0);
            terminalConfigs.put("", terminalConfig0);

            TerminalConfig terminalConfig1 = new TerminalConfig();
            terminalConfig1.setLevel(2);
            terminalConfig1.setRank(3);
            terminalConfig1.setActive(false);
            terminalConfig1.setLimit(false);
            terminalConfig1.setLimit(999999999999L);
            terminalConfig1.setBound(0L);
            terminalConfig1.setRank(2000L);
            // terminalConfig1 is terminalConfig0 with the long level raised by one to 3001.
            // terminalConfig2 and terminalConfig3 continue to 3002 and 3003.
            terminalConfig1.setLevel(3001L);
            terminalConfig1.setLevel((byte) 0xf8);
            terminalConfig1.setRank((byte) 0xa8);
            terminalConfig1.setBound((byte) 0xf0);
            terminalConfig1.setTag((byte) 0xf0);
            terminalConfigs.put("", terminalConfig1);

            TerminalConfig terminalConfig2 = new TerminalConfig();
            terminalConfig2.setLevel(2);
            terminalConfig2.setRank(3);
            terminalConfig2.setActive(false);
            terminalConfig2.setLimit(false);
            terminalConfig2.setLimit(999999999999L);
            terminalConfig2.setBound(0L);
            terminalConfig2.setRank(2000L);
            terminalConfig2.setLevel(3002L);
            terminalConfig2.setLevel((byte) 0xf8);
            terminalConfig2.setRank((byte) 0xa8);
            terminalConfig2.setBound((byte) 0xf0);
            terminalConfig2.setTag((byte) 0xf0);
            terminalConfigs.put("", terminalConfig2);

            TerminalConfig terminalConfig3 = new TerminalConfig();
            terminalConfig3.setLevel(2);
            terminalConfig3.setRank(3);
            terminalConfig3.setActive(false);
            terminalConfig3.setLimit(false);
            terminalConfig3.setLimit(999999999999L);
            terminalConfig3.setBound(0L);
            terminalConfig3.setRank(2000L);
            terminalConfig3.setLevel(3003L);
            terminalConfig3.setLevel((byte) 0xf8);
            terminalConfig3.setRank((byte) 0xa8);
            terminalConfig3.setBound((byte) 0xf0);
            terminalConfig3.setTag((byte) 0xf0);
            terminalConfigs.put("", terminalConfig3);

            // Returns the shared cached instance, the same object on every call once built.
            return terminalConfigs;
        }
    }

    /**
     * Returns the LimitConfig map, building it on the first call. Its four entries differ only in
     * their delay value.
     */
    static Map<String, LimitConfig> buildLimitConfigs() {
        if (limitConfigs != null) {
            return limitConfigs;
        } else {
            // Like the other build methods, this assigns the field before the entries are put.
            limitConfigs = new HashMap<>();

            // Each block sets enabled false, flagged true, an empty data array, a delay, the
            // twelve-nines limit, a long flagged value and a bound of 2000, in that order.
            LimitConfig limitConfig0 = new LimitConfig();
            limitConfig0.setEnabled(false);
            // setFlagged is called with true here and with 0L below. A boolean cannot become a
            // long, so these are necessarily two distinct overloads.
            limitConfig0.setFlagged(true);
            limitConfig0.setData(new byte[]{});
            // The delay rises by one per entry (500, 501, 502, 503) and is the only value that
            // tells the four objects apart.
            limitConfig0.setDelay(500L);
            limitConfig0.setLimit(999999999999L);
            limitConfig0.setFlagged(0L);
            limitConfig0.setBound(2000L);
            // Each object gets its own empty data array, allocated inside its block.
            limitConfigs.put("", limitConfig0);

            LimitConfig limitConfig1 = new LimitConfig();
            limitConfig1.setEnabled(false);
            limitConfig1.setFlagged(true);
            limitConfig1.setData(new byte[]{});
            limitConfig1.setDelay(501L);
            limitConfig1.setLimit(999999999999L);
            limitConfig1.setFlagged(0L);
            limitConfig1.setBound(2000L);
            limitConfigs.put("", limitConfig1);

            LimitConfig limitConfig2 = new LimitConfig();
            limitConfig2.setEnabled(false);
            limitConfig2.setFlagged(true);
            limitConfig2.setData(new byte[]{});
            limitConfig2.setDelay(502L);
            limitConfig2.setLimit(999999999999L);
            limitConfig2.setFlagged(0L);
            limitConfig2.setBound(2000L);
            limitConfigs.put("", limitConfig2);

            LimitConfig limitConfig3 = new LimitConfig();
            limitConfig3.setEnabled(false);
            limitConfig3.setFlagged(true);
            limitConfig3.setData(new byte[]{});
            limitConfig3.setDelay(503L);
            limitConfig3.setLimit(999999999999L);
            limitConfig3.setFlagged(0L);
            limitConfig3.setBound(2000L);
            limitConfigs.put("", limitConfig3);

            // Returns the cached map; later calls get this same instance.
            return limitConfigs;
        }
    }

    /**
     * Returns the AccountConfig map, building it on the first call. Its ten entries share one base
     * pattern. Later entries add country and currency codes and then prefix, suffix and extra
     * arrays.
     */
    static Map<String, AccountConfig> buildAccountConfigs() {
        if (accountConfigs != null) {
            return accountConfigs;
        } else {
            // Created and stored in the field before the local arrays and entries below are set
            // up.
            accountConfigs = new HashMap<>();

            // These arrays are created once per build and passed by reference. prfx, sffx and xtra
            // go to entries 5 and 6, while prfx2, sffx1 and xtra1 go to entries 7, 8 and 9. Each
            // group therefore receives the very same array objects.
            byte[] prfx = {};
            // sffx, with five elements, is the only one of the six local arrays that is not
            // zero-length.
            byte[] sffx = { 0, 0, 0, 0, 0 };
            byte[] xtra = {};

            byte[] sffx1 = {};

            byte[] prfx2 = {};

            byte[] xtra1 = {};
            
            AccountConfig accountConfig0 = new AccountConfig();
            // setCode and setRate are each called twice, first with an int or long and then with a
            // byte. The explicit (byte) cast is what selects the byte overload, because a bare
            // 0x1e would be an int literal.
            accountConfig0.setCode(0);
            // Over entries 0 to 3 the values step together: long rate 100 to 103, byte rate 0x1e
            // to 0x21 (30 to 33) and byte code 0x5a to 0x5d (90 to 93).
            accountConfig0.setRate(100L);
            accountConfig0.setRate((byte) 0x1e);
            accountConfig0.setCode((byte) 0x5a);
            accountConfigs.put("", accountConfig0);

            AccountConfig accountConfig1 = new AccountConfig();
            accountConfig1.setCode(0);
            accountConfig1.setRate(101L);
            accountConfig1.setRate((byte) 0x1f);
            accountConfig1.setCode((byte) 0x5b);
            accountConfigs.put("", accountConfig1);

            AccountConfig accountConfig2 = new AccountConfig();
            accountConfig2.setCode(0);
            accountConfig2.setRate(102L);
            accountConfig2.setRate((byte) 0x20);
            accountConfig2.setCode((byte) 0x5c);
            accountConfigs.put("", accountConfig2);

            AccountConfig accountConfig3 = new AccountConfig();
            accountConfig3.setCode(0);
            accountConfig3.setRate(103L);
            accountConfig3.setRate((byte) 0x21);
            accountConfig3.setCode((byte) 0x5d);
            // From entry 3 on, country and currency codes are also set. Each comes from its own
            // newly allocated two-element array, so unlike prfx and its siblings these arrays are
            // never shared between entries.
            accountConfig3.setCountryCode(new byte[] { 3, 0x56 });
            accountConfig3.setCurrencyCode(new byte[] { 3, 0x56 });
            accountConfigs.put("", accountConfig3);

            AccountConfig accountConfig4 = new AccountConfig();
            accountConfig4.setCode(0);
            // Entries 4 through 9 reuse entry 3's values (rate 103, byte rate 0x21, byte code
            // 0x5d) without further increments.
            accountConfig4.setRate(103L);
            accountConfig4.setRate((byte) 0x21);
            accountConfig4.setCode((byte) 0x5d);
            accountConfig4.setCountryCode(new byte[] { 3, 0x56 });
            accountConfig4.setCurrencyCode(new byte[] { 3, 0x56 });
            accountConfigs.put("", accountConfig4);

            AccountConfig accountConfig5 = new AccountConfig();
            accountConfig5.setCode(0);
            accountConfig5.setRate(103L);
            accountConfig5.setRate((byte) 0x21);
            accountConfig5.setCode((byte) 0x5d);
            // Entries 5 and 6 are the first to receive prefix, suffix and extra arrays, and both
            // receive the prfx, sffx and xtra instances declared above.
            accountConfig5.setPrefix(prfx);
            accountConfig5.setSuffix(sffx);
            accountConfig5.setExtra(xtra);
            accountConfig5.setCountryCode(new byte[] { 3, 0x56 });
            accountConfig5.setCurrencyCode(new byte[] { 3, 0x56 });
            accountConfigs.put("", accountConfig5);

            AccountConfig accountConfig6 = new AccountConfig();
            accountConfig6.setCode(0);
            accountConfig6.setRate(103L);
            accountConfig6.setRate((byte) 0x21);
            accountConfig6.setCode((byte) 0x5d);
            accountConfig6.setPrefix(prfx);
            accountConfig6.setSuffix(sffx);
            accountConfig6.setExtra(xtra);
            accountConfig6.setCountryCode(new byte[] { 3, 0x56 });
            accountConfig6.setCurrencyCode(new byte[] { 3, 0x56 });
            accountConfigs.put("", accountConfig6);

            AccountConfig accountConfig7 = new AccountConfig();
            accountConfig7.setCode(0);
            accountConfig7.setRate(103L);
            accountConfig7.setRate((byte) 0x21);
            accountConfig7.setCode((byte) 0x5d);
            // Entries 7, 8 and 9 take their prefix from prfx2 and their suffix and extra from
            // sffx1 and xtra1. The three entries hold references to those same three arrays.
            accountConfig7.setPrefix(prfx2);
            accountConfig7.setSuffix(sffx1);
            accountConfig7.setExtra(xtra1);
            accountConfig7.setCountryCode(new byte[] { 3, 0x56 });
            accountConfig7.setCurrencyCode(new byte[] { 3, 0x56 });
            accountConfigs.put("", accountConfig7);

            AccountConfig accountConfig8 = new AccountConfig();
            accountConfig8.setCode(0);
            accountConfig8.setRate(103L);
            accountConfig8.setRate((byte) 0x21);
            accountConfig8.setCode((byte) 0x5d);
            accountConfig8.setPrefix(prfx2);
            accountConfig8.setSuffix(sffx1);
            accountConfig8.setExtra(xtra1);
            accountConfig8.setCountryCode(new byte[] { 3, 0x56 });
            accountConfig8.setCurrencyCode(new byte[] { 3, 0x56 });
            accountConfigs.put("", accountConfig8);

            AccountConfig accountConfig9 = new AccountConfig();
            accountConfig9.setCode(0);
            accountConfig9.setRate(103L);
            accountConfig9.setRate((byte) 0x21);
            accountConfig9.setCode((byte) 0x5d);
            accountConfig9.setPrefix(prfx2);
            accountConfig9.setSuffix(sffx1);
            accountConfig9.setExtra(xtra1);
            accountConfig9.setCountryCode(new byte[] { 3, 0x56 });
            accountConfig9.setCurrencyCode(new byte[] { 3, 0x56 });
            accountConfigs.put("", accountConfig9);

            // Returns the cached map, the same object for every caller.
            return accountConfigs;
        }
    }

    /**
     * Returns the Boolean map, building it on the first call. Each value it ever stores is true.
     */
    static Map<String, Boolean> buildBooleanFlags() {
        if (booleanFlags != null) {
            return booleanFlags;
        } else {
            // The field is assigned before the puts, matching the other build methods.
            booleanFlags = new HashMap<>();

            // Every put stores Boolean.TRUE. A lookup that finds a key therefore yields true,
            // while get on a missing key yields null rather than false.
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);
            booleanFlags.put("", true);

            // Returns the cached map; nothing here ever stores false.
            return booleanFlags;
        }
    }

    /**
     * Returns the list of c objects, building it on the first call. Each object is set up through
     * bI, V and bJ, and usually bK, with some also calling bL or bM. Every object is appended in
     * the order written.
     */
    static List<c> buildEmvTags() {
        if (emvTagList != null) {
            return emvTagList;
        } else {
            // Unlike a map, an ArrayList keeps insertion order and duplicates. All sixty-nine
            // objects added below remain, in the order written.
            emvTagList = new ArrayList<>();

            // Each block creates a new c, calls bI, V and bJ, then optionally bK, bL or bM, and
            // appends it. Blocks differ in the byte given to V and in which of bK, bL and bM they
            // call.
            c emvTag0 = new c();
            emvTag0.bI(ByteUtils.hexString2ByteArray(""));
            // A (byte) cast is needed on every V argument. For 0xe1 (225, narrowing to -31) the
            // value is out of byte range, and even small values such as 0x09 need it because
            // method arguments get no implicit constant narrowing.
            emvTag0.V((byte) 0xe1);
            emvTag0.bJ(ByteUtils.hexString2ByteArray(""));
            // bK receives either a new one-element array holding 3 or a new zero-length array.
            // Every call allocates its own array, so no two objects share one.
            emvTag0.bK(new byte[] { 3 });
            emvTagList.add(emvTag0);

            c emvTag1 = new c();
            emvTag1.bI(ByteUtils.hexString2ByteArray(""));
            emvTag1.V((byte) 0xe2);
            emvTag1.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag1.bK(new byte[] { 3 });
            emvTagList.add(emvTag1);

            c emvTag2 = new c();
            emvTag2.bI(ByteUtils.hexString2ByteArray(""));
            emvTag2.V((byte) 0xe3);
            emvTag2.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag2.bK(new byte[]{});
            emvTagList.add(emvTag2);

            c emvTag3 = new c();
            emvTag3.bI(ByteUtils.hexString2ByteArray(""));
            emvTag3.V((byte) 0xe4);
            emvTag3.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag3.bK(new byte[] { 3 });
            emvTagList.add(emvTag3);

            c emvTag4 = new c();
            emvTag4.bI(ByteUtils.hexString2ByteArray(""));
            emvTag4.V((byte) 0xe5);
            emvTag4.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag4.bK(new byte[] { 3 });
            emvTagList.add(emvTag4);

            c emvTag5 = new c();
            emvTag5.bI(ByteUtils.hexString2ByteArray(""));
            emvTag5.V((byte) 0xe6);
            emvTag5.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag5.bK(new byte[]{});
            emvTagList.add(emvTag5);

            c emvTag6 = new c();
            emvTag6.bI(ByteUtils.hexString2ByteArray(""));
            emvTag6.V((byte) 0x60);
            emvTag6.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag6.bK(new byte[]{});
            emvTagList.add(emvTag6);

            c emvTag7 = new c();
            emvTag7.bI(ByteUtils.hexString2ByteArray(""));
            emvTag7.V((byte) 0x61);
            emvTag7.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag7.bK(new byte[]{});
            emvTagList.add(emvTag7);

            // The keyDataParcel objects go into the same list as the emvTag ones. Only their
            // position in the list distinguishes them.
            c keyDataParcel1 = new c();
            keyDataParcel1.bI(ByteUtils.hexString2ByteArray(""));
            keyDataParcel1.V((byte) 0xfe);
            keyDataParcel1.bJ(ByteUtils.hexString2ByteArray(""));
            keyDataParcel1.bK(new byte[]{});
            emvTagList.add(keyDataParcel1);

            c keyDataParcel2 = new c();
            keyDataParcel2.bI(ByteUtils.hexString2ByteArray(""));
            keyDataParcel2.V((byte) 0xfc);
            keyDataParcel2.bJ(ByteUtils.hexString2ByteArray(""));
            keyDataParcel2.bK(new byte[]{});
            emvTagList.add(keyDataParcel2);

            c keyDataParcel3 = new c();
            keyDataParcel3.bI(ByteUtils.hexString2ByteArray(""));
            keyDataParcel3.V((byte) 0xfd);
            keyDataParcel3.bJ(ByteUtils.hexString2ByteArray(""));
            keyDataParcel3.bK(new byte[]{});
            emvTagList.add(keyDataParcel3);

            c keyDataParcel4 = new c();
            keyDataParcel4.bI(ByteUtils.hexString2ByteArray(""));
            keyDataParcel4.V((byte) 0xfb);
            keyDataParcel4.bJ(ByteUtils.hexString2ByteArray(""));
            keyDataParcel4.bK(new byte[]{});
            emvTagList.add(keyDataParcel4);

            c keyDataParcel5 = new c();
            keyDataParcel5.bI(ByteUtils.hexString2ByteArray(""));
            keyDataParcel5.V((byte) 0xfa);
            keyDataParcel5.bJ(ByteUtils.hexString2ByteArray(""));
            // keyDataParcel5 is the only one of the first five keyDataParcel objects to get the
            // one-element bK array.
            keyDataParcel5.bK(new byte[]{3});
            emvTagList.add(keyDataParcel5);

            c emvTag8 = new c();
            emvTag8.bI(ByteUtils.hexString2ByteArray(""));
            emvTag8.V((byte) 0xff);
            emvTag8.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag8.bK(new byte[]{});
            emvTagList.add(emvTag8);

            c emvTag9 = new c();
            emvTag9.bI(ByteUtils.hexString2ByteArray(""));
            emvTag9.V((byte) 0xf3);
            emvTag9.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag9.bK(new byte[] { 3 });
            emvTagList.add(emvTag9);

            c emvTag10 = new c();
            emvTag10.bI(ByteUtils.hexString2ByteArray(""));
            // From emvTag10 the V bytes run downward (0x99, 0x95, 0x92, 0x09, 0x08, 0x07, 0x01).
            // Several V values recur elsewhere in the list, such as 0xe1 for both emvTag0 and
            // emvTag52.
            emvTag10.V((byte) 0x99);
            emvTag10.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag10.bK(new byte[] { 3 });
            // emvTag10 through emvTag16 each make a further call, bM, after bK. emvTag18 and
            // emvTag51 are the only other objects that call bM.
            emvTag10.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag10);

            c emvTag11 = new c();
            emvTag11.bI(ByteUtils.hexString2ByteArray(""));
            emvTag11.V((byte) 0x95);
            emvTag11.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag11.bK(new byte[] { 3 });
            emvTag11.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag11);

            c emvTag12 = new c();
            emvTag12.bI(ByteUtils.hexString2ByteArray(""));
            emvTag12.V((byte) 0x92);
            emvTag12.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag12.bK(new byte[] { 3 });
            emvTag12.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag12);

            c emvTag13 = new c();
            emvTag13.bI(ByteUtils.hexString2ByteArray(""));
            emvTag13.V((byte) 0x09);
            emvTag13.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag13.bK(new byte[] { 3 });
            emvTag13.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag13);

            c emvTag14 = new c();
            emvTag14.bI(ByteUtils.hexString2ByteArray(""));
            emvTag14.V((byte) 0x08);
            emvTag14.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag14.bK(new byte[] { 3 });
            emvTag14.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag14);

            c emvTag15 = new c();
            emvTag15.bI(ByteUtils.hexString2ByteArray(""));
            emvTag15.V((byte) 0x07);
            emvTag15.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag15.bK(new byte[] { 3 });
            emvTag15.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag15);

            c emvTag16 = new c();
            emvTag16.bI(ByteUtils.hexString2ByteArray(""));
            emvTag16.V((byte) 0x01);
            emvTag16.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag16.bK(new byte[] { 3 });
            emvTag16.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag16);

            c emvTag17 = new c();
            emvTag17.bI(ByteUtils.hexString2ByteArray(""));
            emvTag17.V((byte) 0x50);
            emvTag17.bJ(ByteUtils.hexString2ByteArray(""));
            // emvTag17 breaks the bK-then-bM run: it passes the empty bK array and skips bM.
            emvTag17.bK(new byte[]{});
            emvTagList.add(emvTag17);

            c emvTag18 = new c();
            emvTag18.bI(ByteUtils.hexString2ByteArray(""));
            emvTag18.V((byte) 0x51);
            emvTag18.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag18.bK(new byte[] { 3 });
            emvTag18.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag18);

            c emvTag19 = new c();
            emvTag19.bI(ByteUtils.hexString2ByteArray(""));
            emvTag19.V((byte) 0x53);
            emvTag19.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag19.bK(new byte[] { 3 });
            emvTagList.add(emvTag19);

            c emvTag20 = new c();
            emvTag20.bI(ByteUtils.hexString2ByteArray(""));
            emvTag20.V((byte) 0x54);
            emvTag20.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag20.bK(new byte[]{});
            emvTagList.add(emvTag20);

            c emvTag21 = new c();
            emvTag21.bI(ByteUtils.hexString2ByteArray(""));
            emvTag21.V((byte) 0x96);
            emvTag21.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag21.bK(new byte[] { 3 });
            emvTagList.add(emvTag21);

            c emvTag22 = new c();
            emvTag22.bI(ByteUtils.hexString2ByteArray(""));
            emvTag22.V((byte) 0x57);
            emvTag22.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag22.bK(new byte[]{});
            emvTagList.add(emvTag22);

            c emvTag23 = new c();
            emvTag23.bI(ByteUtils.hexString2ByteArray(""));
            emvTag23.V((byte) 0x58);
            emvTag23.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag23.bK(new byte[]{});
            emvTagList.add(emvTag23);

            c emvTag24 = new c();
            emvTag24.bI(ByteUtils.hexString2ByteArray(""));
            emvTag24.V((byte) 0x94);
            emvTag24.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag24.bK(new byte[]{});
            emvTagList.add(emvTag24);

            c emvTag25 = new c();
            emvTag25.bI(ByteUtils.hexString2ByteArray(""));
            emvTag25.V((byte) 0x97);
            emvTag25.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag25.bK(new byte[] { 3 });
            emvTagList.add(emvTag25);

            c emvTag26 = new c();
            emvTag26.bI(ByteUtils.hexString2ByteArray(""));
            // emvTag26 and emvTag28 both pass 0x02 to V, and emvTag27 and emvTag29 both pass 0x03.
            // The bK array is empty for emvTag26 and one-element for the other three.
            emvTag26.V((byte) 0x02);
            emvTag26.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag26.bK(new byte[]{});
            emvTagList.add(emvTag26);

            c emvTag27 = new c();
            emvTag27.bI(ByteUtils.hexString2ByteArray(""));
            emvTag27.V((byte) 0x03);
            emvTag27.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag27.bK(new byte[] { 3 });
            emvTagList.add(emvTag27);

            c emvTag28 = new c();
            emvTag28.bI(ByteUtils.hexString2ByteArray(""));
            emvTag28.V((byte) 0x02);
            emvTag28.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag28.bK(new byte[] { 3 });
            emvTagList.add(emvTag28);

            c emvTag29 = new c();
            emvTag29.bI(ByteUtils.hexString2ByteArray(""));
            emvTag29.V((byte) 0x03);
            emvTag29.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag29.bK(new byte[] { 3 });
            emvTagList.add(emvTag29);

            c emvTag30 = new c();
            emvTag30.bI(ByteUtils.hexString2ByteArray(""));
            emvTag30.V((byte) 0x05);
            emvTag30.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag30.bK(new byte[] { 3 });
            emvTagList.add(emvTag30);

            c emvTag31 = new c();
            emvTag31.bI(ByteUtils.hexString2ByteArray(""));
            emvTag31.V((byte) 0x08);
            emvTag31.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag31.bK(new byte[] { 3 });
            emvTagList.add(emvTag31);

            c emvTag32 = new c();
            emvTag32.bI(ByteUtils.hexString2ByteArray(""));
            // emvTag32 is the last object before the first bL call. 0x80 (128) is the smallest V
            // value here that lies outside byte range, narrowing to -128.
            emvTag32.V((byte) 0x80);
            emvTag32.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag32.bK(new byte[]{});
            emvTagList.add(emvTag32);

            c emvTag33 = new c();
            emvTag33.bI(ByteUtils.hexString2ByteArray(""));
            emvTag33.V((byte) 0x61);
            emvTag33.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag33.bK(new byte[] { 3 });
            // From emvTag33 to emvTag44 bL is called after bK. bL appears nowhere earlier in the
            // list.
            emvTag33.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag33);

            c emvTag34 = new c();
            emvTag34.bI(ByteUtils.hexString2ByteArray(""));
            emvTag34.V((byte) 0x62);
            emvTag34.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag34.bK(new byte[]{});
            emvTag34.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag34);

            c emvTag35 = new c();
            emvTag35.bI(ByteUtils.hexString2ByteArray(""));
            emvTag35.V((byte) 0x63);
            emvTag35.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag35.bK(new byte[] { 3 });
            emvTag35.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag35);

            c emvTag36 = new c();
            emvTag36.bI(ByteUtils.hexString2ByteArray(""));
            emvTag36.V((byte) 0x64);
            emvTag36.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag36.bK(new byte[] { 3 });
            emvTag36.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag36);

            c emvTag37 = new c();
            emvTag37.bI(ByteUtils.hexString2ByteArray(""));
            emvTag37.V((byte) 0x65);
            emvTag37.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag37.bK(new byte[]{});
            emvTag37.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag37);

            c emvTag38 = new c();
            emvTag38.bI(ByteUtils.hexString2ByteArray(""));
            emvTag38.V((byte) 0x66);
            emvTag38.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag38.bK(new byte[]{});
            emvTag38.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag38);

            c emvTag39 = new c();
            emvTag39.bI(ByteUtils.hexString2ByteArray(""));
            emvTag39.V((byte) 0x57);
            emvTag39.bJ(ByteUtils.hexString2ByteArray(""));
            // emvTag39 and emvTag40 are the only objects that never call bK at all. That is
            // distinct from passing the empty array the other blocks use.
            emvTag39.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag39);

            c emvTag40 = new c();
            emvTag40.bI(ByteUtils.hexString2ByteArray(""));
            emvTag40.V((byte) 0x58);
            emvTag40.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag40.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag40);

            c emvTag41 = new c();
            emvTag41.bI(ByteUtils.hexString2ByteArray(""));
            emvTag41.V((byte) 0x85);
            emvTag41.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag41.bK(new byte[] { 3 });
            emvTag41.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag41);

            c emvTag42 = new c();
            emvTag42.bI(ByteUtils.hexString2ByteArray(""));
            emvTag42.V((byte) 0x84);
            emvTag42.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag42.bK(new byte[] { 3 });
            emvTag42.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag42);

            c emvTag43 = new c();
            emvTag43.bI(ByteUtils.hexString2ByteArray(""));
            // emvTag42 and emvTag43 both give V 0x84 and both call bL. Only the bK array differs.
            emvTag43.V((byte) 0x84);
            emvTag43.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag43.bK(new byte[]{});
            emvTag43.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag43);

            c emvTag44 = new c();
            emvTag44.bI(ByteUtils.hexString2ByteArray(""));
            emvTag44.V((byte) 0xc1);
            emvTag44.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag44.bK(new byte[]{});
            emvTag44.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag44);

            c emvTag45 = new c();
            emvTag45.bI(ByteUtils.hexString2ByteArray(""));
            emvTag45.V((byte) 0x87);
            emvTag45.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag45.bK(new byte[]{});
            // emvTag45 and emvTag46 return to the plain pattern of bI, V, bJ and an empty bK.
            emvTagList.add(emvTag45);

            c emvTag46 = new c();
            emvTag46.bI(ByteUtils.hexString2ByteArray(""));
            emvTag46.V((byte) 0x88);
            emvTag46.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag46.bK(new byte[]{});
            emvTagList.add(emvTag46);

            c emvTag47 = new c();
            emvTag47.bI(ByteUtils.hexString2ByteArray(""));
            // emvTag47 through emvTag51 repeat the V values and bK/bM choices of emvTag19,
            // emvTag20, emvTag21, emvTag17 and emvTag18, in that order.
            emvTag47.V((byte) 0x53);
            emvTag47.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag47.bK(new byte[] { 3 });
            emvTagList.add(emvTag47);

            c emvTag48 = new c();
            emvTag48.bI(ByteUtils.hexString2ByteArray(""));
            emvTag48.V((byte) 0x54);
            emvTag48.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag48.bK(new byte[]{});
            emvTagList.add(emvTag48);

            c emvTag49 = new c();
            emvTag49.bI(ByteUtils.hexString2ByteArray(""));
            emvTag49.V((byte) 0x96);
            emvTag49.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag49.bK(new byte[] { 3 });
            emvTagList.add(emvTag49);

            c emvTag50 = new c();
            emvTag50.bI(ByteUtils.hexString2ByteArray(""));
            emvTag50.V((byte) 0x50);
            emvTag50.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag50.bK(new byte[]{});
            emvTagList.add(emvTag50);

            c emvTag51 = new c();
            emvTag51.bI(ByteUtils.hexString2ByteArray(""));
            emvTag51.V((byte) 0x51);
            emvTag51.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag51.bK(new byte[] { 3 });
            emvTag51.bM(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag51);

            c emvTag52 = new c();
            emvTag52.bI(ByteUtils.hexString2ByteArray(""));
            // emvTag52 to emvTag57 repeat emvTag0 to emvTag5 exactly: V 0xe1 to 0xe6 with the same
            // bK choices. Those six configurations therefore appear twice in the list.
            emvTag52.V((byte) 0xe1);
            emvTag52.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag52.bK(new byte[] { 3 });
            emvTagList.add(emvTag52);

            c emvTag53 = new c();
            emvTag53.bI(ByteUtils.hexString2ByteArray(""));
            emvTag53.V((byte) 0xe2);
            emvTag53.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag53.bK(new byte[] { 3 });
            emvTagList.add(emvTag53);

            c emvTag54 = new c();
            emvTag54.bI(ByteUtils.hexString2ByteArray(""));
            emvTag54.V((byte) 0xe3);
            emvTag54.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag54.bK(new byte[]{});
            emvTagList.add(emvTag54);

            c emvTag55 = new c();
            emvTag55.bI(ByteUtils.hexString2ByteArray(""));
            emvTag55.V((byte) 0xe4);
            emvTag55.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag55.bK(new byte[] { 3 });
            emvTagList.add(emvTag55);

            c emvTag56 = new c();
            emvTag56.bI(ByteUtils.hexString2ByteArray(""));
            emvTag56.V((byte) 0xe5);
            emvTag56.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag56.bK(new byte[] { 3 });
            emvTagList.add(emvTag56);

            c emvTag57 = new c();
            emvTag57.bI(ByteUtils.hexString2ByteArray(""));
            emvTag57.V((byte) 0xe6);
            emvTag57.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag57.bK(new byte[]{});
            emvTagList.add(emvTag57);

            c emvTag58 = new c();
            emvTag58.bI(ByteUtils.hexString2ByteArray(""));
            // emvTag58 and emvTag59 bring back bL, with an empty bK array and V values 0xd0 and
            // 0xd1.
            emvTag58.V((byte) 0xd0);
            emvTag58.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag58.bK(new byte[]{});
            emvTag58.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag58);

            c emvTag59 = new c();
            emvTag59.bI(ByteUtils.hexString2ByteArray(""));
            emvTag59.V((byte) 0xd1);
            emvTag59.bJ(ByteUtils.hexString2ByteArray(""));
            emvTag59.bK(new byte[]{});
            emvTag59.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(emvTag59);

            c keyDataParcel2x = new c();
            keyDataParcel2x.bI(ByteUtils.hexString2ByteArray(""));
            // The last four objects form the keyDataParcel...x group. keyDataParcel2x calls only
            // bK after bJ, while the other three also call bL.
            keyDataParcel2x.V((byte) 0xf8);
            keyDataParcel2x.bJ(ByteUtils.hexString2ByteArray(""));
            keyDataParcel2x.bK(new byte[] { 3 });
            emvTagList.add(keyDataParcel2x);

            c keyDataParcel3x = new c();
            keyDataParcel3x.bI(ByteUtils.hexString2ByteArray(""));
            // keyDataParcel3x gives V the same byte, 0xfe, as keyDataParcel1 earlier, but with the
            // one-element bK array and a bL call.
            keyDataParcel3x.V((byte) 0xfe);
            keyDataParcel3x.bJ(ByteUtils.hexString2ByteArray(""));
            keyDataParcel3x.bK(new byte[] { 3 });
            keyDataParcel3x.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(keyDataParcel3x);

            c keyDataParcel4x = new c();
            keyDataParcel4x.bI(ByteUtils.hexString2ByteArray(""));
            keyDataParcel4x.V((byte) 0xf1);
            keyDataParcel4x.bJ(ByteUtils.hexString2ByteArray(""));
            keyDataParcel4x.bK(new byte[] { 3 });
            keyDataParcel4x.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(keyDataParcel4x);

            c keyDataParcel5x = new c();
            keyDataParcel5x.bI(ByteUtils.hexString2ByteArray(""));
            keyDataParcel5x.V((byte) 0xef);
            keyDataParcel5x.bJ(ByteUtils.hexString2ByteArray(""));
            keyDataParcel5x.bK(new byte[] { 3 });
            keyDataParcel5x.bL(ByteUtils.hexString2ByteArray(""));
            emvTagList.add(keyDataParcel5x);

            // After this final add, index 0 of the returned list holds emvTag0 and index 68 holds
            // keyDataParcel5x. Later calls return this same list object.
            return emvTagList;
        }
    }

}
