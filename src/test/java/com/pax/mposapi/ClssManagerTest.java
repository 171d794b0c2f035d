package com.pax.mposapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.pax.mposapi.model.AppConfig;
import com.pax.mposapi.model.TransInit;
import com.pax.mposapi.model.TransStartResult;
import com.pax.mposapi.util.ByteUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contactless transaction through ClssManager's integrated kernel. */
@RunWith(RobolectricTestRunner.class)
public class ClssManagerTest {

    @After
    public void tearDown() {
        System.clearProperty("pax.card");
    }

    @Test
    public void contactlessTransactionRuns() throws Exception {
        ClssManager.ClssIntegrate clss = ClssManager.getInstance(ApplicationProvider.getApplicationContext()).integrate;
        clss.deleteAllAid();
        AppConfig visa = new AppConfig();
        System.arraycopy(ByteUtils.hexToBytes("A0000000031010"), 0, visa.aid, 0, 7);
        visa.aidLen = 7;
        visa.kernelType = 3;
        visa.floorLimit = 10000;
        visa.cvmLimit = 50000;
        visa.transLimit = 500000;
        clss.downloadApp(visa);

        TransInit init = new TransInit();
        init.amount = 20000;
        clss.initTrans(init);
        assertEquals(500, init.timeout);
        try {
            clss.waitCardStatus();
            throw new AssertionError("a card was read with none in the field");
        } catch (ClssFlowException e) {
            assertEquals(EmvManager.ERR_TIMEOUT, e.code);
        }

        System.setProperty("pax.card", "4F07A0000000031010" + "5A084761739001010010" + "5F2403301231");
        assertEquals(1, clss.waitCardStatus());
        TransStartResult result = clss.startTrans();
        assertEquals(TransStartResult.ONLINE_REQUEST, result.outcome);
        assertEquals(0, result.cvmRequired);
        assertEquals(3, result.kernelType);
        assertArrayEquals(ByteUtils.hexToBytes("4761739001010010"),
                clss.getTlv(0x5A, (byte) 0, TlvCodec.TlvMode.CLEAR, (byte) 0).data);

        init.amount = 600000;
        clss.initTrans(init);
        try {
            clss.startTrans();
            throw new AssertionError("an amount above the contactless limit was taken");
        } catch (ClssException e) {
            assertEquals(EmvManager.ERR_USE_CONTACT_INTERFACE, e.code);
        }
    }
}
