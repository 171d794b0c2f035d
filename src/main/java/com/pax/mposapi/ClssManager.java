/*
 * Sends contactless card-payment commands to a device and decodes its replies. Calls are grouped
 * into three inner objects (entry, pboc and integrate) held by one process-wide ClssManager. Each
 * method turns its arguments into a request byte array, passes it with a command id to
 * CommChannel.sendAndRecv, and then reads the reply from a single static response buffer. That
 * buffer is shared by every method in all three groups, so a reply stays valid only until the next
 * command overwrites it. A non-zero result code usually becomes ClssException, or
 * ClssFlowException in the integrate group when isFlowError accepts the code; a few methods return
 * the code or null instead. ClssIntegrate.initTrans must succeed before waitCardStatus for the
 * wait to get any extra receive time.
 */
package com.pax.mposapi;

import android.content.Context;

import com.pax.mposapi.TlvCodec.TlvData;
import com.pax.mposapi.TlvCodec.TlvMode;
import com.pax.mposapi.comm.Protocol.ClssCommand;
import com.pax.mposapi.comm.CommChannel;
import com.pax.mposapi.comm.CommResult;
import com.pax.mposapi.model.AidParam;
import com.pax.mposapi.model.AppConfig;
import com.pax.mposapi.model.Capk;
import com.pax.mposapi.model.KeyInfo;
import com.pax.mposapi.model.McAidParam;
import com.pax.mposapi.model.McReaderParam;
import com.pax.mposapi.model.McTermConfig;
import com.pax.mposapi.model.PreProcInfo;
import com.pax.mposapi.model.PreProcInterFlag;
import com.pax.mposapi.model.ReaderParam;
import com.pax.mposapi.model.TlvItem;
import com.pax.mposapi.model.TransData;
import com.pax.mposapi.model.TransInit;
import com.pax.mposapi.model.TransStartResult;
import com.pax.mposapi.model.UnlockInfo;
import com.pax.mposapi.model.VisaAidParam;
import com.pax.mposapi.util.ByteUtils;
import com.pax.mposapi.util.Logger;

import java.io.IOException;

/**
 * <p>
 * <p>
 * Content :
 * </p>
 * <p>
 * API for Contactless
 * </p>
 */
public class ClssManager {

    /**
     * Used only as the log tag when waitCardStatus restores the receive timeout.
     */
    private static final String TAG = "ClssManager";
    /**
     * None of the public KERNEL, APP_SELECT or CVM constants is read by the methods below, which
     * all take plain ints; callers choose which value to pass where.
     */
    public static final int KERNEL_TYPE_0 = 0;
    public static final int KERNEL_TYPE_1 = 1;
    public static final int KERNEL_TYPE_2 = 2;
    public static final int KERNEL_TYPE_3 = 3;
    public static final int KERNEL_TYPE_4 = 4;
    public static final int KERNEL_TYPE_5 = 5;
    public static final int KERNEL_TYPE_6 = 6;
    public static final int KERNEL_TYPE_7 = 7;
    public static final int KERNEL_TYPE_8 = 8;
    public static final int APP_SELECT_TYPE_1 = 1;
    public static final int APP_SELECT_TYPE_2 = 2;
    public static final int APP_SELECT_TYPE_3 = 3;
    public static final int APP_SELECT_TYPE_4 = 4;
    public static final int CVM_TYPE_0 = 0;
    public static final int CVM_TYPE_16 = 16;
    public static final int CVM_TYPE_17 = 17;
    public static final int CVM_TYPE_18 = 18;
    public static final int CVM_TYPE_31 = 31;
    /**
     * One 10240-byte reply area shared by every command in all groups and never cleared between
     * calls. Length checks in the decoders compare against this full capacity, not against how
     * many bytes the last reply actually held.
     */
    private static final byte[] responseBuffer = new byte[10 * 1024];
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static ClssManager instance;
    /**
     * Static and assigned again each time the constructor runs; waitCardStatus changes its
     * receiveTimeout for the length of one call and then puts the old value back.
     */
    private static CommConfig commConfig;
    private final CommChannel channel;
    /**
     * The three group objects are non-static inner classes, so they reach channel, responseBuffer
     * and commConfig through this single outer instance.
     */
    public ClssEntry entry;
    public ClssPboc pboc;
    public ClssIntegrate integrate;

    /**
     * Private, so getInstance is the only way to build the manager and its three groups.
     */
    private ClssManager(Context context) {
        channel = CommChannel.getInstance(context);
        entry = new ClssEntry();
        pboc = new ClssPboc();
        integrate = new ClssIntegrate();
        commConfig = CommConfig.getInstance(context);
    }

    /**
     * Get ContactLess instance
     *
     * @param context Android system context
     * @return ContactLess instance
     */
    public static ClssManager getInstance(Context context) {
        // Only the context passed on the very first call is used; later calls return the existing
        // instance and ignore their argument.
        if (instance == null) {
            instance = new ClssManager(context);
        }
        return instance;
    }

    /**
     * <p>
     * <p>
     * Content :
     * </p>
     * <p>
     * Contactless entry module
     * </p>
     */
    public class ClssEntry {
        /**
         * @return String of version information
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public String getVersion() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            // A fresh CommResult per call carries the device's status code back from sendAndRecv;
            // the reply bytes go into the shared buffer.
            CommResult result = new CommResult();
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_READ_VER_INFO, new byte[]{},
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            // The reply is length-prefixed: byte 0 gives the text length and the text starts at
            // byte 1. For example, a reply of 4 followed by four characters yields a 4-character
            // string, decoded with the platform default charset.
            return new String(responseBuffer, 1, responseBuffer[0]);
        }

        /**
         * @param aidlist Contains all aids
         * @param len     Length of aids
         * @param flg     kernel id
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void addAidList(byte[] aidlist, int len, int flg) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Request layout is [aidlist length][aidlist bytes][len][flg]. For a 7-byte list, len
            // 7 and flg 2, that is 10 bytes: 07, the seven list bytes, 07, 02. Both the array
            // length and len are sent, and they are not checked against each other.
            byte[] reqBytes = new byte[1 + aidlist.length + 1 + 1];
            // The cast keeps only the low 8 bits, so the length byte matches the array only for
            // lists of up to 255 bytes.
            reqBytes[0] = (byte) aidlist.length;
            System.arraycopy(aidlist, 0, reqBytes, 1, aidlist.length);
            reqBytes[1 + aidlist.length] = (byte) len;
            reqBytes[1 + aidlist.length + 1] = (byte) flg;
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_ADD_AID_LIST, reqBytes,
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @param aids Contains all aids, each aid is calculated as the hexadecimal
         *             numbers of its length and content respectively.
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteAidList(byte[] aids) throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Request is one length byte followed by the aids bytes. An empty array sends the
            // single byte 0.
            byte[] reqBytes = new byte[1 + aids.length];

            reqBytes[0] = (byte) aids.length;
            System.arraycopy(aids, 0, reqBytes, 1, aids.length);
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_DEL_AID_LIST, reqBytes, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * Delete all the aids.
         */
        public void deleteAllAidList() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Takes no arguments and sends an empty payload; only the result code matters.
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_DEL_ALL_AID_LIST, new byte[]{}, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @param info information for set
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void setPreProcInfo(PreProcInfo info) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // The bytes produced by PreProcInfo.toBytes are sent unchanged, so the wire layout is
            // set entirely by that class.
            byte[] srcData = info.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_SET_PRE_PROC_INFO, srcData,
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @param terminalCountryCode terminal country code
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deletePreProcInfo(byte[] terminalCountryCode) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Request is one length byte followed by the code bytes; a 2-byte country code gives a
            // 3-byte request.
            byte[] reqBytes = new byte[1 + terminalCountryCode.length];

            reqBytes[0] = (byte) terminalCountryCode.length;
            System.arraycopy(terminalCountryCode, 0, reqBytes, 1, terminalCountryCode.length);
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_DEL_PRE_PROC_INFO,
                    reqBytes, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteAllPreProcInfo() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Empty payload. A non-zero code is raised as ClssException; this group never raises
            // ClssFlowException.
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_DEL_ALL_PRE_PROC_INFO,
                    new byte[]{}, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @param preTransData Pre trans data
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void preTransProc(TransData preTransData) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            byte[] reqData;

            // The serialized TransData is the whole request; nothing is added in front of it.
            reqData = preTransData.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_PRE_TRANS_PROC, reqData, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * Select AIDs
         * @param type how to select AIDs
         * @param appNo application number
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void selectApp(int type, int appNo) throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Two bytes, type then appNo, each reduced to its low 8 bits by the cast.
            byte[] reqData = new byte[2];
            reqData[0] = (byte) type;
            reqData[1] = (byte) appNo;
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_APPSLT, reqData, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @param cardType Bytes array stores card type
         * @throws IOException
         * @throws ClssDataException
         */
        public int finalSelect(byte[] cardType) throws IOException, ClssDataException, ClssFlowException {
            // Unlike most methods here, a non-zero code is returned instead of thrown, and
            // cardType is then left untouched.
            CommResult result = new CommResult();

            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_FINAL_SELECT, new byte[]{}, result,
                    responseBuffer);
            if (result.code == 0) {
                // On success, byte 0 of the reply goes to cardType[0]. Byte 1 is a length, and
                // that byte plus the bytes it counts are copied from index 1 onward. For a reply
                // 02 03 a b c, cardType becomes 02 03 a b c. The caller's array must therefore
                // hold at least reply[1] + 2 bytes.
                cardType[0] = responseBuffer[0];
                System.arraycopy(responseBuffer, 1, cardType, 1,
                        responseBuffer[1] + 1);
            }
            return result.code;
        }

        /**
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteCurCandApp() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Empty payload; the device decides which candidate counts as current.
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_DEL_CUR_CAND_APP, new byte[]{},
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @return PreProcInterFlag
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public PreProcInterFlag getPreProcInterFlag() throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_GET_PRE_PROC_INTER_FLG,
                    new byte[]{}, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            // Decoded from the start of the shared buffer, so this must run before any other
            // command replaces the reply.
            PreProcInterFlag preProcInterFlag = new PreProcInterFlag();
            preProcInterFlag.fromBytes(responseBuffer);
            return preProcInterFlag;
        }

        /**
         * @return Final select data
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public byte[] getFinalSelectData() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_GET_FINAL_SELECT_DATA, new byte[]{},
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            // The reply starts with a 4-byte length, and the data follows at offset 4.
            int sdLength = ByteUtils.readInt(responseBuffer, 0);
            // A negative length, or one larger than the 10236 bytes after the prefix, raises
            // ClssDataException(-4) before any allocation. A length of 20 copies buffer bytes 4 to
            // 23.
            if (sdLength < 0 || sdLength > responseBuffer.length - 4) {
                throw new ClssDataException(-4);
            }
            byte[] sData = new byte[sdLength];
            System.arraycopy(responseBuffer, 4, sData, 0, sdLength);
            return sData;
        }

        /**
         * @param transData AID parameters
         * @param icFlag    Interface flag
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void unlockApp(TransData transData, UnlockInfo icFlag)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            byte[] tData = transData.toBytes();
            byte[] iFlag = icFlag.toBytes();
            // The request is the TransData bytes followed directly by the UnlockInfo bytes, with
            // no separator or length prefix. The device must therefore know the size of the first
            // part.
            byte[] allData = new byte[tData.length + iFlag.length];
            System.arraycopy(tData, 0, allData, 0, tData.length);
            System.arraycopy(iFlag, 0, allData, tData.length, iFlag.length);
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_APP_SELECT_UNLOCK_APP,
                    allData, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @return error code
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public int getErrorCode() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_GET_ERROR_CODE,
                    new byte[]{}, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            // The error code is the first four reply bytes read as an int by ByteUtils.readInt.
            return ByteUtils.readInt(responseBuffer, 0);
        }

        /**
         * @param version MC entry version
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void setMcVersion(int version) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Only the low 8 bits of version are sent, as a one-byte request.
            byte[] reqData = new byte[1];

            reqData[0] = (byte) version;
            channel.sendAndRecv(ClssCommand.CLSS_ENTRY_SET_MC_VERSION, reqData, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }
    }

    /**
     * <p>
     * <p>
     * Content :
     * </p>
     * <p>
     * Set kernel parameters.
     * </p>
     */
    public class ClssIntegrate {
        /**
         * Extra receive time added by waitCardStatus. It stays 0 until a successful initTrans sets
         * it to timeout * 100, and it keeps that value until the next successful initTrans.
         */
        private int waitTimeoutUnit;

        /**
         * @param capk Key instance {@link Capk}
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void downloadCapk(Capk capk) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // From here on, each failure is split by ClssFlowException.isFlowError: codes it
            // accepts raise ClssFlowException, and all others raise ClssException.
            byte[] srcData = capk.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DOWNLOAD_CAPK, srcData,
                    result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param appConfig Application configuration information
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void downloadApp(AppConfig appConfig) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            byte[] srcData = appConfig.toBytes();
            // The serialized config is copied into a new array of the same length, so the bytes
            // sent equal what toBytes returned.
            byte[] destData = new byte[srcData.length];
            System.arraycopy(srcData, 0, destData, 0, srcData.length);
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DOWNLOAD_APP, destData,
                    result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param readerParam reader parameters
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void downloadVisaReaderParam(ReaderParam readerParam)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Request is the serialized ReaderParam as is; reply content is not read.
            byte[] srcData = readerParam.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DOWNLOAD_VISA_READER_PARAM,
                    srcData, result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param mcReaderParam reader parameters
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void downloadMcReaderParam(McReaderParam mcReaderParam)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Request is the serialized McReaderParam; only the status code is checked.
            byte[] srcData = mcReaderParam.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DOWNLOAD_MC_READER_PARAM,
                    srcData, result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param mcAidParam Parameters instance {@link McAidParam}
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void downloadMcAidParam(McAidParam mcAidParam)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // The McAidParam bytes form the whole request.
            byte[] srcData = mcAidParam.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DOWNLOAD_MC_AID_PARAM,
                    srcData, result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param visaAidParam Parameters instance {@link VisaAidParam}
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void downloadVisaAidParam(VisaAidParam visaAidParam)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // The VisaAidParam bytes form the whole request.
            byte[] srcData = visaAidParam.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DOWNLOAD_VISA_AID_PARAM,
                    srcData, result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param mcTermConfig Parameters instance {@link McTermConfig}
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void downloadMcTermConfig(McTermConfig mcTermConfig)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // The McTermConfig bytes form the whole request.
            byte[] srcData = mcTermConfig.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DOWNLOAD_MC_TERM_CONFIG,
                    srcData, result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * <p>
         * Delete all capks
         *
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteAllCapk() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // A zero-length payload; the command id alone selects the action.
            byte[] srcData = new byte[0];
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DELETE_ALL_CAPK, srcData,
                    result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param index Capk index
         * @param RID   The registered application provider identifier
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteOneCapk(int index, byte[] RID) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Fixed 6-byte request: the index byte, then exactly the first 5 bytes of RID. If RID
            // is shorter than 5 bytes, arraycopy throws IndexOutOfBoundsException before anything
            // is sent; any bytes past the fifth are ignored.
            byte[] srcData = new byte[6];

            srcData[0] = (byte) index;
            System.arraycopy(RID, 0, srcData, 1, 5);
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DELETE_ONE_CAPK, srcData,
                    result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * <p>
         * Delete all aids from kernel
         *
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteAllAid() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Empty payload, same as deleteAllCapk above.
            byte[] srcData = new byte[0];

            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DELETE_ALL_AID, srcData,
                    result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param aid application id
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteOneAid(byte[] aid) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Request is one length byte followed by the aid bytes; a 7-byte aid gives 8 bytes.
            byte[] srcData = new byte[1 + aid.length];

            srcData[0] = (byte) aid.length;
            System.arraycopy(aid, 0, srcData, 1, aid.length);
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_DELETE_ONE_AID, srcData,
                    result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param transInit The transaction initial parameter
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void initTrans(TransInit transInit) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            byte[] srcData;

            // A timeout of 0 is replaced by 500. This is written back into the caller's TransInit,
            // so the object keeps 500 after the call.
            if (transInit.timeout == 0) {
                transInit.timeout = 500;
            }

            // Serialized after the default is applied, so the device receives 500 rather than 0.
            srcData = transInit.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_TRANS_INIT, srcData,
                    result, responseBuffer);
            if (result.code == 0) {
                // Set only on success, so a failed init leaves the previous extension in place.
                // With timeout 500 the extension is 500 * 100 = 50000, in the units of
                // CommConfig.receiveTimeout.
                waitTimeoutUnit = transInit.timeout * 100;
            } else {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * Cancel transaction
         *
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void cancelTrans() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Empty payload; only the status code is checked.
            byte[] srcData = new byte[0];

            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_TRANS_CANCEL, srcData,
                    result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * <p>
         * waitCardStatus
         * </p>
         * <p>
         * Waits for the card status. The receive timeout is extended by the
         * timeout set in {@link #initTrans(TransInit)} during the call and
         * restored afterwards.
         *
         * @return value to determine whether any card is present
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public int waitCardStatus() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            byte[] srcData = new byte[0];
            // The current receive timeout is saved so that the finally block can restore it
            // whatever happens during the wait.
            int timeoutBackup = commConfig.receiveTimeout;

            try {
                // Raises the timeout only for this call. For example, a base of 5000 plus a
                // waitTimeoutUnit of 50000 gives 55000. Without a prior successful initTrans the
                // extension is 0 and the wait uses the normal timeout.
                commConfig.receiveTimeout = commConfig.receiveTimeout + waitTimeoutUnit;
                channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_WAIT_CARD_STATUS,
                        srcData, result, responseBuffer);
                if (result.code != 0) {
                    if (ClssFlowException.isFlowError(result.code)) {
                        throw new ClssFlowException(result.code);
                    } else {
                        throw new ClssException(result.code);
                    }
                }
                // The first reply byte is returned as a sign-extended int, so values 0x80 to 0xFF
                // come back negative.
                return responseBuffer[0];
            } finally {
                // Runs on both return and exception, so a failed or timed-out wait never leaves
                // the extended timeout in CommConfig.
                commConfig.receiveTimeout = timeoutBackup;
                Logger.logInfo(TAG, "restore receive timeout to: " + timeoutBackup);
            }
        }

        /**
         * <p>
         * Start transaction
         *
         * @return TransStartResult
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public TransStartResult startTrans() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            byte[] srcData = new byte[0];
            TransStartResult transStartResult;
            byte[] transStartResultBytes;

            // An empty TransStartResult is serialized only to learn how many reply bytes make up
            // one result.
            transStartResult = new TransStartResult();
            transStartResultBytes = transStartResult.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_TRANS_START, srcData,
                    result, responseBuffer);
            if (result.code == 0) {
                // Copies exactly that many bytes from the start of the reply and decodes them into
                // the same object that is returned.
                System.arraycopy(responseBuffer, 0, transStartResultBytes,
                        0, transStartResultBytes.length);
                transStartResult.fromBytes(transStartResultBytes);
                return transStartResult;
            } else {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * @param tradeResult result data of the transaction
         * @return instance of {@link TransStartResult}
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public TransStartResult finishWaveTrans(byte[] tradeResult) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            byte[] reqBytes = new byte[2 + tradeResult.length];
            TransStartResult transStartResult;
            byte[] transStartResultBytes;

            // Request is a 2-byte length followed by the data; 10 bytes of tradeResult give a
            // 12-byte request. The length is cast to short, so it fits only for data up to 32767
            // bytes.
            ByteUtils.writeShort((short) tradeResult.length, reqBytes, 0);
            System.arraycopy(tradeResult, 0, reqBytes, 2, tradeResult.length);

            transStartResult = new TransStartResult();
            // As in startTrans, an empty result object supplies the reply size to copy before
            // decoding.
            transStartResultBytes = transStartResult.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_TRASN_WAVE_FINISH, reqBytes,
                    result, responseBuffer);
            if (result.code == 0) {
                System.arraycopy(responseBuffer, 0, transStartResultBytes,
                        0, transStartResultBytes.length);
                transStartResult.fromBytes(transStartResultBytes);
                return transStartResult;
            } else {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * <p>
         * Set TLV data.
         *
         * @param tlvItems TLV item array
         * @throws ClssDataException
         * @throws IOException
         * @throws ClssFlowException
         * @throws ClssException
         */
        public void setTlvs(TlvItem[] tlvItems) throws ClssDataException,
                IOException, ClssFlowException, ClssException {
            // The count is narrowed to a byte. The array must therefore hold at most 127 items for
            // the buffer size and loop count to match its length.
            byte num = (byte) tlvItems.length;
            // With an empty array, a zero-length payload is still sent.
            CommResult result = new CommResult();
            // each item takes 32 bytes
            byte[] paramsBuf = new byte[num * 32];
            // Each item fills one fixed slot at offset i * 32. Three items give 96 bytes, and the
            // payload carries no separate count.
            for (int i = 0; i < num; i++) {
                // Exactly 32 bytes are copied from each item's toBytes, so it must return at least
                // 32 bytes; any extra bytes are dropped.
                byte[] itemBuf = tlvItems[i].toBytes();
                System.arraycopy(itemBuf, 0, paramsBuf,
                        i * 32, 32);
            }

            channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_SET_TLV, paramsBuf,
                    result, responseBuffer);
            if (result.code != 0) {
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    throw new ClssException(result.code);
                }
            }
        }

        /**
         * <p>
         * Get TLV data.
         *
         * @param tag   tag
         * @param index index
         * @param mode  Cipher mode by the tlvs
         * @param op    option
         * @return result to be encapsulated by instance {@link TlvData}
         * @throws IOException
         * @throws ClssDataException
         * @throws ClssFlowException
         */
        public TlvData getTlv(int tag, byte index, TlvCodec.TlvMode mode,
                              Byte op) throws IOException, ClssDataException, ClssFlowException {
            // Returns a TlvData whose mode tells the caller how to read it: clear value, value
            // plus init value and check bytes, or value plus check bytes. Codes other than these
            // three give null unless they are flow errors. This method never raises ClssException.
            CommResult result = new CommResult();
            // Request layout is a 4-byte tag, then index, mode code and op, one byte each.
            byte reqLen = 7;
            byte[] parseBuf = new byte[reqLen];
            int tlvValueLen;
            TlvData tlvData;

            // Tag
            ByteUtils.writeInt(tag, parseBuf, 0);
            // Index
            parseBuf[4] = index;
            // mode
            if (mode == TlvCodec.TlvMode.CLEAR) {
                // Mode codes are 0 for CLEAR, 1 for DUKPT cipher and 2 for MS-key cipher. A mode
                // outside these three, including null, leaves the byte at its default 0.
                parseBuf[5] = 0;
            } else if (mode == TlvMode.SENSITIVE_CIPHER_DUKPTDES) {
                parseBuf[5] = 1;
            } else if (mode == TlvMode.SENSITIVE_CIPHER_MSKEY) {
                parseBuf[5] = 2;
            }

            // op is a boxed Byte, so passing null throws NullPointerException during unboxing.
            parseBuf[6] = op;

            // The value returned by sendAndRecv is used as the clear value's length; the encrypted
            // layouts carry their own length fields instead.
            tlvValueLen = channel.sendAndRecv(ClssCommand.CLSS_INTEGRATE_GET_TLV,
                    parseBuf, result, responseBuffer);
            // Code 0 means the value came back unencrypted and takes up the first tlvValueLen
            // reply bytes.
            if (result.code == 0) {
                // TLV in clear text
                byte[] temp = new byte[tlvValueLen];
                System.arraycopy(responseBuffer, 0, temp, 0, tlvValueLen);
                tlvData = new TlvData(TlvMode.CLEAR, temp, null, null);
            } else if (result.code == -1114112) {
                // Reply layout for this code is [10-byte init value][2-byte cipher
                // length][cipher][1-byte check length][check bytes]. With a cipher length of 16
                // and a check length of 3, the cipher sits at bytes 12 to 27, the check length at
                // byte 28 and the check bytes at 29 to 31.
                if (responseBuffer.length < 13) {
                    throw new ClssDataException(-4);
                }
                byte[] initValue = new byte[10];
                System.arraycopy(responseBuffer, 0, initValue, 0, initValue.length);
                byte[] cipherTag;
                // Each length check below compares against the room left in the 10240-byte buffer.
                // On failure it raises ClssDataException(-4).
                int cipherTagLen = ByteUtils.readShort(responseBuffer,
                        initValue.length);
                if (cipherTagLen > responseBuffer.length - initValue.length - 2) {
                    throw new ClssDataException(-4);
                }
                cipherTag = new byte[cipherTagLen];
                System.arraycopy(responseBuffer, initValue.length + 2,
                        cipherTag, 0, cipherTagLen);
                // The check-value length byte sits right after the cipher; it is a signed byte, so
                // it is at most 127.
                byte kcvLen = responseBuffer[initValue.length + 2
                        + cipherTagLen];
                if (kcvLen > responseBuffer.length
                        - (initValue.length + 2 + cipherTagLen + 1)) {
                    throw new ClssDataException(-4);
                }
                byte[] kcv = new byte[kcvLen];
                System.arraycopy(responseBuffer,
                        initValue.length + 2 + cipherTagLen + 1, kcv, 0, kcvLen);
                tlvData = new TlvData(TlvMode.SENSITIVE_CIPHER_DUKPTDES,
                        cipherTag, initValue, kcv);
            } else if (result.code == -1114113) {
                // Reply layout for this code has no init value: [2-byte cipher
                // length][cipher][1-byte check length][check bytes]. A 16-byte cipher puts the
                // check length at byte 18.
                if (responseBuffer.length < 3) {
                    throw new ClssDataException(-4);
                }
                byte[] cipherTag;
                int cipherTagLen = ByteUtils.readShort(responseBuffer, 0);
                if (cipherTagLen > responseBuffer.length - 2) {
                    throw new ClssDataException(-4);
                }
                cipherTag = new byte[cipherTagLen];
                System.arraycopy(responseBuffer, 2, cipherTag, 0, cipherTagLen);
                // Read right after the cipher, at offset 2 plus the cipher length.
                byte kcvLen = responseBuffer[2 + cipherTagLen];
                if (kcvLen > responseBuffer.length
                        - (2 + cipherTagLen + 1)) {
                    throw new ClssDataException(-4);
                }
                byte[] kcv = new byte[kcvLen];
                System.arraycopy(responseBuffer, 2 + cipherTagLen + 1, kcv, 0, kcvLen);
                tlvData = new TlvData(TlvMode.SENSITIVE_CIPHER_MSKEY,
                        cipherTag, null, kcv);
            } else {
                // A non-flow error is not raised; it ends as a null result, so callers must check
                // for null.
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    tlvData = null;
                }
            }
            return tlvData;
        }

    }

    /**
     * <p>
     * <p>
     * Content :
     * </p>
     * <p>
     * PBOC module
     * </p>
     */
    public class ClssPboc {

        /**
         * version information
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public String getVersion() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            // Same length-prefixed text layout as ClssEntry.getVersion, sent under the PBOC
            // command id.
            CommResult result = new CommResult();
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_READ_VER_INFO, new byte[]{},
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            return new String(responseBuffer, 1, responseBuffer[0]);
        }

        /**
         * @param tagId id of EMV data
         * @param mode  get data by type of raw data type
         * @param op    get info
         * @throws IOException
         * @throws ClssDataException
         * @throws ClssFlowException
         */
        public TlvData getTlvData(int tagId, TlvMode mode, Byte op)
                throws IOException, ClssDataException, ClssFlowException {
            // Works like ClssIntegrate.getTlv but has a 4-byte request with a 2-byte tag and no
            // index byte. It decodes the same three reply layouts and returns null for non-flow
            // errors.
            CommResult result = new CommResult();
            byte reqLen = 4;
            // Bytes are a 2-byte tag, the mode code and op; only the low 16 bits of tagId are
            // sent.
            byte[] parseBuf = new byte[reqLen];
            int tlvValueLen;
            TlvData tlvData;

            // Tag
            ByteUtils.writeShort((short) tagId, parseBuf, 0);
            // mode
            if (mode == TlvCodec.TlvMode.CLEAR) {
                // Same mode codes as getTlv (0, 1 and 2); any other mode leaves 0.
                parseBuf[2] = 0;
            } else if (mode == TlvCodec.TlvMode.SENSITIVE_CIPHER_DUKPTDES) {
                parseBuf[2] = 1;
            } else if (mode == TlvCodec.TlvMode.SENSITIVE_CIPHER_MSKEY) {
                parseBuf[2] = 2;
            }
            // Unboxing op throws NullPointerException when it is null.
            parseBuf[3] = op;

            tlvValueLen = channel.sendAndRecv(ClssCommand.CLSS_PBOC_GET_TLV_DATA,
                    parseBuf, result, responseBuffer);
            // Clear value of tlvValueLen bytes, the length returned by sendAndRecv.
            if (result.code == 0) {
                // TLV in clear text
                byte[] temp = new byte[tlvValueLen];
                System.arraycopy(responseBuffer, 0, temp, 0, tlvValueLen);
                tlvData = new TlvData(TlvMode.CLEAR, temp, null, null);
            } else if (result.code == -1114112) {
                // Init value, 2-byte cipher length, cipher, 1-byte check length and check bytes,
                // in that order; every length is checked against the remaining buffer capacity.
                if (responseBuffer.length < 13) {
                    throw new ClssDataException(-4);
                }
                byte[] initValue = new byte[10];
                System.arraycopy(responseBuffer, 0, initValue, 0, initValue.length);
                byte[] cipherTag;
                int cipherTagLen = ByteUtils.readShort(responseBuffer,
                        initValue.length);
                if (cipherTagLen > responseBuffer.length - initValue.length - 2) {
                    throw new ClssDataException(-4);
                }
                cipherTag = new byte[cipherTagLen];
                System.arraycopy(responseBuffer, initValue.length + 2, cipherTag,
                        0, cipherTagLen);
                // The check-value length byte follows the cipher directly.
                byte kcvLen = responseBuffer[initValue.length + 2 + cipherTagLen];
                if (kcvLen > responseBuffer.length
                        - (initValue.length + 2 + cipherTagLen + 1)) {
                    throw new ClssDataException(-4);
                }
                byte[] kcv = new byte[kcvLen];
                System.arraycopy(responseBuffer, initValue.length + 2 + cipherTagLen + 1,
                        kcv, 0, kcvLen);
                tlvData = new TlvData(TlvMode.SENSITIVE_CIPHER_DUKPTDES,
                        cipherTag, initValue, kcv);
            } else if (result.code == -1114113) {
                // No init value in this layout: cipher length, cipher, check length and check
                // bytes.
                if (responseBuffer.length < 3) {
                    throw new ClssDataException(-4);
                }
                byte[] cipherTag;
                int cipherTagLen = ByteUtils.readShort(responseBuffer, 0);
                if (cipherTagLen > responseBuffer.length - 2) {
                    throw new ClssDataException(-4);
                }
                cipherTag = new byte[cipherTagLen];
                System.arraycopy(responseBuffer, 2, cipherTag, 0, cipherTagLen);
                byte kcvLen = responseBuffer[2 + cipherTagLen];
                if (kcvLen > responseBuffer.length - (2 + cipherTagLen + 1)) {
                    throw new ClssDataException(-4);
                }
                byte[] kcv = new byte[kcvLen];
                System.arraycopy(responseBuffer, 2 + cipherTagLen + 1, kcv, 0, kcvLen);
                tlvData = new TlvData(TlvMode.SENSITIVE_CIPHER_MSKEY,
                        cipherTag, null, kcv);
            } else {
                // Flow errors are raised; any other failure returns null.
                if (ClssFlowException.isFlowError(result.code)) {
                    throw new ClssFlowException(result.code);
                } else {
                    tlvData = null;
                }
            }
            return tlvData;
        }

        /**
         * set EMV data by tagId and value
         * @param tagId ID for EMV data
         * @param data  value for EMV data
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void setTlvData(int tagId, byte[] data) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Request layout is [2-byte tag][4-byte data length][data]. A tag with 6 data bytes
            // gives a 12-byte request, and only the low 16 bits of tagId are kept.
            byte[] reqBytes = new byte[2 + 4 + data.length];
            ByteUtils.writeShort((short) tagId, reqBytes, 0);
            ByteUtils.writeInt((int) data.length, reqBytes, 2);
            System.arraycopy(data, 0, reqBytes, 2 + 4, data.length);
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_SET_TLV_DATA, reqBytes, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * Set unknow emv data
         * @param tagNo id for EMV data
         * @param data  value for EMV data
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void setEmvUnknownTlvData(int tagNo, byte[] data)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Same tag, length and data layout as setTlvData, sent under a different command id.
            byte[] reqBytes = new byte[2 + 4 + data.length];
            ByteUtils.writeShort((short) tagNo, reqBytes, 0);
            ByteUtils.writeInt((int) data.length, reqBytes, 2);
            System.arraycopy(data, 0, reqBytes, 2 + 4, data.length);
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_SET_EMV_UNKNOWN_TLV_DATA,
                    reqBytes, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * get reder parameters
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public ReaderParam getReaderParam() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_GET_READER_PARAM, new byte[0],
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            // Decoded from the start of the shared buffer right after the reply arrives.
            ReaderParam readerParam = new ReaderParam();
            readerParam.fromBytes(responseBuffer);
            return readerParam;
        }

        /**
         * set reder parameters
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void setReaderParam(ReaderParam readerParam)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // The serialized ReaderParam is sent as is, mirroring what getReaderParam decodes.
            byte[] readerParamBytes = readerParam.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_SET_READER_PARAM,
                    readerParamBytes, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * set AID parameters
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void setAidParam(AidParam aidParam) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Only the AidParam bytes are sent; the reply content is ignored.
            byte[] reqBytes = aidParam.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_SET_AID_PARAM, reqBytes, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * add CA public key for PBOC
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void addCapk(Capk capk) throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Serialized with Capk.toBytes, the same class getCapk uses to decode a key.
            byte[] capkBytes = capk.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_ADD_CAPK, capkBytes, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * delete one CAPK
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteCapk(int index, byte[] RID) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Same 6-byte layout as ClssIntegrate.deleteOneCapk: the index byte, then exactly 5
            // RID bytes. A shorter RID throws before sending.
            byte[] parseBuf = new byte[6];

            parseBuf[0] = (byte) index;
            System.arraycopy(RID, 0, parseBuf, 1, 5);
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_DEL_CAPK, parseBuf, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * @param index index of PublicKey
         * @throws IOException
         * @throws ClssDataException
         * @throws ClssFlowException
         */
        public Capk getCapk(int index) throws IOException, ClssDataException,
                ClssFlowException {
            // Failures return null instead of throwing ClssException, so callers must null-check;
            // flow and data errors can still come from the channel.
            CommResult result = new CommResult();
            byte[] parseBuf = new byte[1];
            parseBuf[0] = (byte) index;
            Capk capk = new Capk();
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_GET_CAPK, parseBuf, result,
                    responseBuffer);
            if (result.code == 0) {
                // The key is decoded from the start of the reply, and the Capk made before the
                // call is dropped when the code is non-zero.
                capk.fromBytes(responseBuffer);
                return capk;
            } else {
                return null;
            }
        }

        /**
         * delete all CAPK
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteAllCapk() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Empty payload; the command id alone selects the action.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_DEL_ALL_CAPK, new byte[0],
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * add revocation list
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void addRevocList(KeyInfo keyInfo) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // The serialized KeyInfo is the whole request.
            byte[] keyInfoBytes = keyInfo.toBytes();
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_ADD_REVOC_LIST, keyInfoBytes,
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * delete revocation list
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteRevocList(int index, byte[] RID)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Fixed 6-byte request, the index byte followed by a 5-byte RID slot.
            byte[] parseBuf = new byte[6];

            parseBuf[0] = (byte) index;
            // Unlike deleteCapk, all of RID is copied. RID therefore must be at most 5 bytes or
            // arraycopy throws, and a shorter RID leaves the rest of the slot as zeros.
            System.arraycopy(RID, 0, parseBuf, 1, RID.length);
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_DEL_REVOC_LIST, parseBuf, result,
                    responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * delete all revocation list
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void deleteAllRevocList() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Empty payload; only the status code is checked.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_DEL_ALL_REVOC_LIST,
                    new byte[0], result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * set final select data
         * @param finalSelectData final select data
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void setFinalSelectData(byte[] finalSelectData)
                throws ClssException, IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();

            // Request is a 4-byte length followed by the data. This is the same prefix layout that
            // ClssEntry.getFinalSelectData decodes, so its output can be passed here unchanged.
            byte[] reqBytes = new byte[4 + finalSelectData.length];
            ByteUtils.writeInt(finalSelectData.length, reqBytes, 0);
            System.arraycopy(finalSelectData, 0, reqBytes, 0 + 4,
                    finalSelectData.length);
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_SET_FINAL_SELECT_DATA,
                    reqBytes, result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * set transacation data
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public void setTransData(TransData transData,
                                 PreProcInterFlag preProcInterFlag) throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // As in ClssEntry.unlockApp, the two serialized objects are joined end to end with no
            // length between them.
            byte[] tData = transData.toBytes();
            byte[] iFlag = preProcInterFlag.toBytes();
            byte[] allData = new byte[tData.length + iFlag.length];
            System.arraycopy(tData, 0, allData, 0, tData.length);
            System.arraycopy(iFlag, 0, allData, tData.length, iFlag.length);
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_SET_TRANS_DATA, allData,
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
        }

        /**
         * process emv transaction
         *
         * @param cardType Card type
         * @throws IOException
         * @throws ClssDataException
         */
        public int procTrans(byte[] cardType) throws IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // The status code is returned rather than thrown, so the caller decides what each code
            // means.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_PROC_TRANS,
                    new byte[0], result, responseBuffer);
            // The first two reply bytes are copied whatever the code, and the buffer is not
            // cleared between commands. Callers should check the returned code before trusting
            // cardType, which must hold at least 2 bytes.
            System.arraycopy(responseBuffer, 0, cardType, 0, 2);
            return result.code;
        }

        /**
         * card auth
         * @param cardType Card type
         * @throws IOException
         * @throws ClssDataException
         */
        public int cardAuth(byte[] cardType) throws IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Same contract as procTrans: the code is returned and two reply bytes are copied into
            // cardType even when the code is non-zero.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_CARD_AUTH, new byte[0],
                    result, responseBuffer);
            System.arraycopy(responseBuffer, 0, cardType, 0, 2);
            return result.code;
        }

        /**
         * get cvm type
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public int getCvmType() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Empty request. The CVM type is the first reply byte, widened to a signed int.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_GET_CVM_TYPE, new byte[0],
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            return responseBuffer[0];
        }

        /**
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public String getTrack1MapData() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Length-prefixed text: byte 0 is the length and the characters follow, decoded with
            // the platform charset.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_GET_TRACK1_MAP_DATA,
                    new byte[0], result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            return new String(responseBuffer, 1, responseBuffer[0]);
        }

        /**
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public String getTrack2MapData() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // Same length-prefixed layout as the track 1 call.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_GET_TRACK2_MAP_DATA,
                    new byte[0], result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            return new String(responseBuffer, 1, responseBuffer[0]);
        }

        /**
         * Get gpo data
         * @throws IOException
         * @throws ClssDataException
         * @throws ClssFlowException
         */
        public byte[] getGpoData() throws IOException, ClssDataException,
                ClssFlowException {
            // Non-zero codes return null instead of throwing; a successful reply uses the 4-byte
            // length prefix.
            CommResult result = new CommResult();

            channel.sendAndRecv(ClssCommand.CLSS_PBOC_GET_GPO_DATA, new byte[0],
                    result, responseBuffer);
            if (result.code == 0) {
                int sdLength = ByteUtils.readInt(responseBuffer, 0);
                // A negative length, or one larger than the space after the prefix, raises
                // ClssDataException(-4).
                if (sdLength < 0 || sdLength > responseBuffer.length - 4) {
                    throw new ClssDataException(-4);
                }
                byte[] sData = new byte[sdLength];
                System.arraycopy(responseBuffer, 4, sData, 0, sdLength);
                return sData;
            } else {
                return null;
            }
        }

        /**
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public byte[] resendLastCmd() throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // On success, the first two reply bytes are returned in a new array, so later commands
            // cannot change them.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_RESEND_LAST_CMD,
                    new byte[0], result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            byte[] cardType = new byte[2];
            System.arraycopy(responseBuffer, 0, cardType, 0, 2);
            return cardType;
        }

        /**
         * @param tag tag id
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public byte[] getDataCmd(int tag) throws ClssException, IOException,
                ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            byte[] reqBytes = new byte[2];
            // Request is the low 16 bits of tag as a 2-byte field.
            ByteUtils.writeShort((short) tag, reqBytes, 0);
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_GET_DATA_CMD, reqBytes,
                    result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            // Same 4-byte length then data layout and bounds check as getGpoData. Here, though, a
            // non-zero code throws ClssException instead of returning null.
            int sdLength = ByteUtils.readInt(responseBuffer, 0);
            if (sdLength < 0 || sdLength > responseBuffer.length - 4) {
                throw new ClssDataException(-4);
            }
            byte[] sData = new byte[sdLength];
            System.arraycopy(responseBuffer, 4, sData, 0, sdLength);
            return sData;
        }

        /**
         * @throws ClssException
         * @throws IOException
         * @throws ClssDataException
         */
        public int procTransUnlockApp() throws ClssException,
                IOException, ClssDataException, ClssFlowException {
            CommResult result = new CommResult();
            // The first reply byte is returned as a signed int after a zero status.
            channel.sendAndRecv(ClssCommand.CLSS_PBOC_PROC_TRANS_UNLOCK_APP,
                    new byte[0], result, responseBuffer);
            if (result.code != 0) {
                throw new ClssException(result.code);
            }
            return responseBuffer[0];
        }
    }
}
