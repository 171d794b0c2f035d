package com.pax.mposapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.pax.mposapi.model.AppItem;
import com.pax.mposapi.model.Capk;
import com.pax.mposapi.model.LogItem;
import com.pax.mposapi.model.TerminalParams;
import com.pax.mposapi.util.ByteUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The contact EMV kernel of the reader: parameters, CA keys, applications and a transaction. */
@RunWith(RobolectricTestRunner.class)
public class EmvManagerTest {
    private static final byte[] RID = ByteUtils.hexToBytes("A000000003");
    private static final String CARD = "4F07A0000000031010" + "4F07A0000000032010" + "5A084761739001010010"
            + "5F2403301231" + "8F0192" + "9F170103";
    private EmvManager emv;

    @Before
    public void setUp() throws Exception {
        emv = EmvManager.getInstance(ApplicationProvider.getApplicationContext());
        emv.setListener(null);
        emv.deleteAllCapk();
        emv.deleteAllApps();
    }

    @After
    public void tearDown() {
        System.clearProperty("pax.card");
    }

    private static Capk capk(int keyId) {
        Capk capk = new Capk();
        System.arraycopy(RID, 0, capk.rid, 0, 5);
        capk.keyId = (byte) keyId;
        capk.modulusLen = 176;
        capk.modulus[0] = (byte) keyId;
        capk.exponentLen = 1;
        capk.exponent[0] = 3;
        return capk;
    }

    private static AppItem app(String name, String aid, int selFlag, int floorLimit) {
        AppItem app = new AppItem();
        byte[] bytes = ByteUtils.hexToBytes(aid);
        System.arraycopy(name.getBytes(), 0, app.appName, 0, name.length());
        System.arraycopy(bytes, 0, app.aid, 0, bytes.length);
        app.aidLen = (byte) bytes.length;
        app.selFlag = (byte) selFlag;
        app.floorLimit = floorLimit;
        return app;
    }

    private List<Capk> listCapks() throws Exception {
        List<Capk> list = new ArrayList<>();
        for (Capk k; (k = emv.getCapk(list.size())) != null; ) list.add(k);
        return list;
    }

    @Test
    public void parametersAreSetAndRead() throws Exception {
        TerminalParams params = new TerminalParams();
        params.codeBlock[1] = 0x56;
        params.timeStamp = 20261214;
        params.finalFlag = 1;
        emv.setEmvParam(params);
        assertArrayEquals(params.toBytes(), emv.getEmvParam().toBytes());

        emv.setTlvData(0x9F1A, new byte[]{0x03, 0x56});
        assertArrayEquals(new byte[]{0x03, 0x56}, emv.getTlvData(0x9F1A, TlvCodec.TlvMode.CLEAR, (byte) 2).data);
        try {
            emv.getTlvData(0x9F1E, TlvCodec.TlvMode.CLEAR, (byte) 8);
            throw new AssertionError("a tag never set was read");
        } catch (ClssException e) {
            assertEquals(EmvManager.ERR_DATA_NOT_FOUND, e.code);
        }
    }

    @Test
    public void caKeysAndApplicationsAreAddedListedAndDeleted() throws Exception {
        emv.addCapk(capk(0x92));
        emv.addCapk(capk(0x94));
        emv.addCapk(capk(0x92));
        assertEquals(2, listCapks().size());
        emv.deleteCapk(0x92, RID);
        List<Capk> left = listCapks();
        assertEquals(1, left.size());
        assertEquals((byte) 0x94, left.get(0).keyId);
        assertArrayEquals(RID, left.get(0).rid);

        emv.addApp(app("VISA CREDIT", "A0000000031010", 0, 10000));
        emv.addApp(app("VISA ELECTRON", "A0000000032010", 1, 0));
        emv.deleteApp(ByteUtils.hexToBytes("A0000000031010"));
        AppItem only = emv.getApp(0);
        assertEquals("VISA ELECTRON", new String(only.appName).trim());
        assertNull(emv.getApp(1));
        try {
            emv.deleteApp(ByteUtils.hexToBytes("A0000000031010"));
            throw new AssertionError("a deleted application was deleted again");
        } catch (ClssException e) {
            assertEquals(EmvManager.ERR_DATA_NOT_FOUND, e.code);
        }
    }

    @Test
    public void contactTransactionRuns() throws Exception {
        List<String> calls = new ArrayList<>();
        emv.setListener(new EmvManager.EmvListener() {
            @Override public int onMessage(String[] msg) { return 0; }
            @Override public int onStatusChange(int flag, int type, int multiAppNum, int multiAppMode) { return 0; }
            @Override public void onPinEntry() { calls.add("pin"); }
            @Override public int getPinTryCount() { return 0; }
            @Override public void onCardholderVerify() { calls.add("signature"); }
            @Override public int onAppList(int multiAppFlag, int type, AppItem[] apps) {
                calls.add("apps " + apps.length);
                return 1;
            }
            @Override public int onLogList(int type, int index, LogItem[] logList) { return 0; }
            @Override public int onTlvData(short emvTagMask, int tlvDataLen, byte[] tlvData) { return 0; }
            @Override public int getOnlineResult() {
                calls.add("online");
                return EmvManager.EMV_ONLINE_APPROVE;
            }
            @Override public int onCardData(byte[] ksn, byte[] track1, byte[] track2, byte[] track3) { return 0; }
            @Override public int getTransResult() { return 0; }
        });
        emv.addCapk(capk(0x92));
        emv.addApp(app("VISA CREDIT", "A0000000031010", 1, 10000));
        emv.addApp(app("VISA", "A000000003", 0, 10000));
        System.setProperty("pax.card", CARD);

        // whole flow in procTrans: above the floor limit, approved online
        assertEquals(EmvManager.ERR_NONE, emv.appSelect(0x00, 15000, 0));
        emv.readAppData();
        assertEquals(EmvManager.ERR_NONE, emv.cardAuth());
        assertEquals(EmvManager.ERR_NONE, emv.procTrans());
        assertEquals(List.of("apps 2", "pin", "online"), calls);
        assertArrayEquals(ByteUtils.hexToBytes("A0000000032010"),
                emv.getTlvData(0x84, TlvCodec.TlvMode.CLEAR, (byte) 16).data);
        assertArrayEquals(ByteUtils.hexToBytes("4761739001010010"),
                emv.getTlvData(0x5A, TlvCodec.TlvMode.CLEAR, (byte) 10).data);
        assertArrayEquals(new byte[]{0x40}, emv.getTlvData(0x9F27, TlvCodec.TlvMode.CLEAR, (byte) 1).data);

        // split flow: startTrans asks to go online, the host declines in completeTrans
        assertEquals(EmvManager.ERR_NONE, emv.appSelect(0x00, 0, 0));
        emv.readAppData();
        emv.cardAuth();
        assertArrayEquals(new int[]{EmvManager.ERR_NONE, 3}, emv.startTrans(15000, 0x00));
        assertArrayEquals(new byte[]{(byte) 0x80}, emv.getTlvData(0x9F27, TlvCodec.TlvMode.CLEAR, (byte) 1).data);
        assertArrayEquals(new int[]{EmvManager.ERR_TRANS_DENIED, 1},
                emv.completeTrans(EmvManager.EMV_ONLINE_DENIAL, ByteUtils.hexToBytes("7105860398D600")));
    }
}
