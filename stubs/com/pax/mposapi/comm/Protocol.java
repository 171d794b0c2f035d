/*
 * Stand-in for the PAX mPOS SDK's command table (not served by any registry): the command codes
 * EmvManager and ClssManager send; the values are this stand-in's own.
 */
package com.pax.mposapi.comm;

/**
 * The codes are grouped by their high byte: 01 for contact EMV, 02 for contactless entry, 03 for
 * integrated contactless and 04 for PBOC contactless. CommChannel answers only some of them.
 */
public class Protocol {

    public static final class ClssCommand {
        public static final int EMV_GET_PARAM = 0x0101;
        public static final int EMV_SET_PARAM = 0x0102;
        public static final int EMV_GET_TLV_DATA = 0x0103;
        public static final int EMV_SET_TLV_DATA = 0x0104;
        public static final int EMV_GET_SCRIPT_RESULT = 0x0105;
        public static final int EMV_SET_PCI_MODE_PARAM = 0x0106;
        public static final int EMV_READ_VER_INFO = 0x0107;
        public static final int EMV_CLEAR_TRANS_LOG = 0x0108;
        public static final int EMV_ADD_ICC_TAG = 0x0109;
        public static final int EMV_SET_SCRIPT_PROC_METHOD = 0x010A;
        public static final int EMV_ADD_CAPK = 0x010B;
        public static final int EMV_DEL_CAPK = 0x010C;
        public static final int EMV_DEL_ALL_CAPK = 0x010D;
        public static final int EMV_GET_CAPK = 0x010E;
        public static final int EMV_CHECK_CAPK = 0x010F;
        public static final int EMV_ADD_APP = 0x0110;
        public static final int EMV_GET_APP = 0x0111;
        public static final int EMV_DEL_APP = 0x0112;
        public static final int EMV_DEL_ALL_APP = 0x0113;
        public static final int EMV_GET_FINAL_APP_PARA = 0x0114;
        public static final int EMV_MOD_FINAL_APP_PARA = 0x0115;
        public static final int EMV_GET_LABEL_LIST = 0x0116;
        public static final int EMV_ADD_REVOC_LIST = 0x0117;
        public static final int EMV_DEL_REVOC_LIST = 0x0118;
        public static final int EMV_DEL_ALL_REVOC_LIST = 0x0119;
        public static final int EMV_INIT_TLV_DATA = 0x011A;
        public static final int EMV_APP_SELECT = 0x011B;
        public static final int EMV_READ_APP_DATA = 0x011C;
        public static final int EMV_CARD_AUTH = 0x011D;
        public static final int EMV_PROC_TRANS = 0x011E;
        public static final int EMV_APP_SELECT_FOR_LOG = 0x011F;
        public static final int EMV_READ_LOG_RECORD = 0x0120;
        public static final int EMV_GET_LOG_ITEM = 0x0121;
        public static final int EMV_GET_MCK_PARAM = 0x0122;
        public static final int EMV_SET_MCK_PARAM = 0x0123;
        public static final int EMV_SET_TM_ECP_PARAM = 0x0124;
        public static final int EMV_GET_CARD_ECB_BALANCE = 0x0125;
        public static final int EMV_START_TRANS = 0x0126;
        public static final int EMV_COMPLETE_TRANS = 0x0127;
        public static final int EMV_SET_CONFIG_FLAG = 0x0128;
        public static final int EMV_SWITCH_CLSS = 0x0129;
        public static final int EMV_SET_AMOUNT = 0x012A;
        public static final int EMV_READ_SINGLE_LOAD_LOG = 0x012B;
        public static final int EMV_GET_SINGLE_LOAD_LOG_ITEM = 0x012C;
        public static final int EMV_READ_ALL_LOAD_LOGS = 0x012D;
        public static final int EMV_GET_LOG_DATA = 0x012E;

        public static final int CLSS_ENTRY_READ_VER_INFO = 0x0201;
        public static final int CLSS_ENTRY_ADD_AID_LIST = 0x0202;
        public static final int CLSS_ENTRY_DEL_AID_LIST = 0x0203;
        public static final int CLSS_ENTRY_DEL_ALL_AID_LIST = 0x0204;
        public static final int CLSS_ENTRY_SET_PRE_PROC_INFO = 0x0205;
        public static final int CLSS_ENTRY_DEL_PRE_PROC_INFO = 0x0206;
        public static final int CLSS_ENTRY_DEL_ALL_PRE_PROC_INFO = 0x0207;
        public static final int CLSS_ENTRY_PRE_TRANS_PROC = 0x0208;
        public static final int CLSS_ENTRY_APPSLT = 0x0209;
        public static final int CLSS_ENTRY_FINAL_SELECT = 0x020A;
        public static final int CLSS_ENTRY_DEL_CUR_CAND_APP = 0x020B;
        public static final int CLSS_ENTRY_GET_PRE_PROC_INTER_FLG = 0x020C;
        public static final int CLSS_ENTRY_GET_FINAL_SELECT_DATA = 0x020D;
        public static final int CLSS_ENTRY_APP_SELECT_UNLOCK_APP = 0x020E;
        public static final int CLSS_ENTRY_GET_ERROR_CODE = 0x020F;
        public static final int CLSS_ENTRY_SET_MC_VERSION = 0x0210;

        public static final int CLSS_INTEGRATE_DOWNLOAD_CAPK = 0x0301;
        public static final int CLSS_INTEGRATE_DOWNLOAD_APP = 0x0302;
        public static final int CLSS_INTEGRATE_DOWNLOAD_VISA_READER_PARAM = 0x0303;
        public static final int CLSS_INTEGRATE_DOWNLOAD_MC_READER_PARAM = 0x0304;
        public static final int CLSS_INTEGRATE_DOWNLOAD_MC_AID_PARAM = 0x0305;
        public static final int CLSS_INTEGRATE_DOWNLOAD_VISA_AID_PARAM = 0x0306;
        public static final int CLSS_INTEGRATE_DOWNLOAD_MC_TERM_CONFIG = 0x0307;
        public static final int CLSS_INTEGRATE_DELETE_ALL_CAPK = 0x0308;
        public static final int CLSS_INTEGRATE_DELETE_ONE_CAPK = 0x0309;
        public static final int CLSS_INTEGRATE_DELETE_ALL_AID = 0x030A;
        public static final int CLSS_INTEGRATE_DELETE_ONE_AID = 0x030B;
        public static final int CLSS_INTEGRATE_TRANS_INIT = 0x030C;
        public static final int CLSS_INTEGRATE_TRANS_CANCEL = 0x030D;
        public static final int CLSS_INTEGRATE_WAIT_CARD_STATUS = 0x030E;
        public static final int CLSS_INTEGRATE_TRANS_START = 0x030F;
        public static final int CLSS_INTEGRATE_TRASN_WAVE_FINISH = 0x0310;
        public static final int CLSS_INTEGRATE_SET_TLV = 0x0311;
        public static final int CLSS_INTEGRATE_GET_TLV = 0x0312;

        public static final int CLSS_PBOC_READ_VER_INFO = 0x0401;
        public static final int CLSS_PBOC_GET_TLV_DATA = 0x0402;
        public static final int CLSS_PBOC_SET_TLV_DATA = 0x0403;
        public static final int CLSS_PBOC_SET_EMV_UNKNOWN_TLV_DATA = 0x0404;
        public static final int CLSS_PBOC_GET_READER_PARAM = 0x0405;
        public static final int CLSS_PBOC_SET_READER_PARAM = 0x0406;
        public static final int CLSS_PBOC_SET_AID_PARAM = 0x0407;
        public static final int CLSS_PBOC_ADD_CAPK = 0x0408;
        public static final int CLSS_PBOC_DEL_CAPK = 0x0409;
        public static final int CLSS_PBOC_GET_CAPK = 0x040A;
        public static final int CLSS_PBOC_DEL_ALL_CAPK = 0x040B;
        public static final int CLSS_PBOC_ADD_REVOC_LIST = 0x040C;
        public static final int CLSS_PBOC_DEL_REVOC_LIST = 0x040D;
        public static final int CLSS_PBOC_DEL_ALL_REVOC_LIST = 0x040E;
        public static final int CLSS_PBOC_SET_FINAL_SELECT_DATA = 0x040F;
        public static final int CLSS_PBOC_SET_TRANS_DATA = 0x0410;
        public static final int CLSS_PBOC_PROC_TRANS = 0x0411;
        public static final int CLSS_PBOC_CARD_AUTH = 0x0412;
        public static final int CLSS_PBOC_GET_CVM_TYPE = 0x0413;
        public static final int CLSS_PBOC_GET_TRACK1_MAP_DATA = 0x0414;
        public static final int CLSS_PBOC_GET_TRACK2_MAP_DATA = 0x0415;
        public static final int CLSS_PBOC_GET_GPO_DATA = 0x0416;
        public static final int CLSS_PBOC_RESEND_LAST_CMD = 0x0417;
        public static final int CLSS_PBOC_GET_DATA_CMD = 0x0418;
        public static final int CLSS_PBOC_PROC_TRANS_UNLOCK_APP = 0x0419;
    }
}
