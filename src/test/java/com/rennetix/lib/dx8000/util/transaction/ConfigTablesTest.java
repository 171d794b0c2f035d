/*
 * Checks the tables ConfigTables builds. It tests the AID table's two keys, that repeated calls
 * return the same map instance, and that four other tables hold one entry each. It also checks the
 * EMV tag list's size. One tag is written to a parcel and read back through KeyDataParcel's
 * creator to compare its flag and both payloads.
 */
package com.rennetix.lib.dx8000.util.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.brirara.apiservice.aidl.emv.KeyDataParcel;
import com.brirara.apiservice.aidl.emv.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

/** The config tables are built once; the blanked keys leave one entry per blank (README). */
@RunWith(RobolectricTestRunner.class)
public class ConfigTablesTest {

    @Test
    public void buildsTheTablesOnce() {
        assertEquals(Set.of("FFFFFFFFFF", ""), ConfigTables.buildAidConfigs().keySet());
        // assertSame compares identity, so the second call must return the map built by the first.
        assertSame(ConfigTables.buildAidConfigs(), ConfigTables.buildAidConfigs());
        assertEquals(1, ConfigTables.buildTerminalConfigs().size());
        assertEquals(1, ConfigTables.buildLimitConfigs().size());
        assertEquals(1, ConfigTables.buildAccountConfigs().size());
        assertEquals(1, ConfigTables.buildBooleanFlags().size());

        List<c> tags = ConfigTables.buildEmvTags();
        assertEquals(69, tags.size());
        Parcel parcel = Parcel.obtain();
        tags.get(15).writeToParcel(parcel, 0);
        // The parcel is rewound to its start so the creator reads from the first value written.
        parcel.setDataPosition(0);
        KeyDataParcel sent = KeyDataParcel.CREATOR.createFromParcel(parcel);
        assertEquals((byte) 0x99, sent.getFlag());
        // The payloads are compared byte for byte, so an empty array and a missing one do not
        // count as equal.
        assertArrayEquals(new byte[]{3}, sent.getPayloadC());
        assertArrayEquals(new byte[0], sent.getPayloadE());
        parcel.recycle();
    }
}
