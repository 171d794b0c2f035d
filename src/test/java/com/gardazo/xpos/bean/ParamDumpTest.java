package com.gardazo.xpos.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parameter beans read their fields at fixed offsets of a reader's hex dump. */
@RunWith(RobolectricTestRunner.class)
public class ParamDumpTest {

    /** A dump whose byte i is i % 251, so every field's bytes are told apart. */
    private static String dump(int size) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) sb.append(String.format("%02X", i % 251));
        return sb.toString();
    }

    private static String slice(int from, int length) {
        return dump(from + length).substring(from * 2);
    }

    @Test
    public void beansParseTheirDumps() {
        CustomEntity custom = new CustomEntity(dump(2853));
        assertEquals(slice(0, 16), custom.getEncryp_key_pink_0());
        assertEquals(slice(2700, 24), custom.getEncryp_key_tmk_10());
        assertEquals(slice(2725, 128), custom.getEncryp_rsa_str());
        assertEquals(slice(1872 + 8 * 84 + 33 + 34, 17), custom.getDukpt_group().get(8)[5]);

        RtcParamEntity rtc = new RtcParamEntity(dump(147));
        assertEquals(slice(5, 8), rtc.getRtc_para_mkey());
        assertEquals(slice(66 + 8 * 9 + 6, 3), rtc.getParam_Ksn_Part_t().get(8)[2]);

        SysEntity sys = new SysEntity(dump(132));
        assertEquals(slice(112, 8).toLowerCase(), sys.getBtMacAddress());
        assertEquals(slice(128, 4).toLowerCase(), sys.getSysParaReserved3());

        UserEntity user = new UserEntity(dump(224));
        assertEquals(slice(47, 15).toLowerCase(), user.getMerchantId());
        assertEquals(slice(223, 1).toLowerCase(), user.getBattChargeCtrlStatus());
    }
}
