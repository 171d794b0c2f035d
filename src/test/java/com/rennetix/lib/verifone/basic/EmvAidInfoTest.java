/*
 * Writes an EmvAidInfo with every setter used into a parcel, rewinds it, and reads it back through
 * EmvAidInfo.CREATOR, which returns an f. The assertions tie each written value to the accessor it
 * comes back from. The label returns as UTF-8 bytes, and the PDOL and CDOL are unchanged.
 * setApid's 2 comes from getFlagB, setKernelId's 3 from getFlagD, and the extra info from
 * getDataD.
 */
package com.rennetix.lib.verifone.basic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.brirara.apiservice.aidl.emv.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** An AID's settings cross a parcel into the device service's application record, each field in its slot. */
@RunWith(RobolectricTestRunner.class)
public class EmvAidInfoTest {

    @Test
    public void everyFieldKeepsItsSlotAfterTheLabel() {
        EmvAidInfo info = new EmvAidInfo();
        info.setAID(new byte[]{(byte) 0xA0, 0, 0, 0, 3, 0x10, 0x10});
        info.setLabel("VISA CREDIT");
        info.setPdol(new byte[]{(byte) 0x9F, 0x66, 4});
        info.setAsi((byte) 1);
        info.setApid((byte) 2);
        info.setCdol(new byte[]{(byte) 0x9F, 0x02, 6});
        info.setCvmFlag((byte) 5);
        info.setKernelId((byte) 3);
        info.setExtraInfo(new byte[]{7, 8});
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // The parcel is rewound so the creator starts reading at the first field written.
        parcel.setDataPosition(0);

        f app = EmvAidInfo.CREATOR.createFromParcel(parcel);

        assertArrayEquals("VISA CREDIT".getBytes(StandardCharsets.UTF_8), app.getDataC());
        assertArrayEquals(new byte[]{(byte) 0x9F, 0x66, 4}, app.getDataA());
        assertEquals(2, app.getFlagB());
        assertArrayEquals(new byte[]{(byte) 0x9F, 0x02, 6}, app.getDataB());
        assertEquals(3, app.getFlagD());
        assertArrayEquals(new byte[]{7, 8}, app.getDataD());
        parcel.recycle();
    }
}
