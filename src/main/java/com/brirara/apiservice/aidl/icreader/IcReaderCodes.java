/*
 * Groups int result codes as public constants, with four nested classes that repeat some values
 * under other names. It holds no state and adds no behaviour of its own to BaseError.
 */
package com.brirara.apiservice.aidl.icreader;

import com.brirara.apiservice.aidl.BaseError;

public class IcReaderCodes extends BaseError {
    public static final int ERROR_OTHER = 1;
    public static final int ERROR_TIMEOUT = 138;
    public static final int ERROR_CODE_141 = 141;
    /**
     * 0xff00, 0xff01 and 0xff02 are 65280, 65281 and 65282, the values the names carry.
     */
    public static final int ERROR_CODE_65280 = 0xff00;
    public static final int ERROR_CODE_65281 = 0xff01;
    public static final int ERROR_CODE_65282 = 0xff02;
    public static final int ERROR_CODE_137 = 137;
    public static final int ERROR_CODE_139 = 139;
    public static final int ERROR_CODE_143 = 143;
    public static final int ERROR_CODE_162 = 162;
    public static final int ERROR_CODE_178 = 178;
    public static final int ERROR_CODE_193 = 193;
    public static final int ERROR_CODE_194 = 194;
    public static final int ERROR_CODE_226 = 226;
    public static final int ERROR_CODE_227 = 227;
    public static final int ERROR_CODE_230 = 230;
    public static final int ERROR_CODE_231 = 231;
    public static final int ERROR_CODE_251 = 251;

    /**
     * These are non-static inner classes, but their members are compile-time constants, so code
     * reads them as IcReaderCodes.ApduCodes.ERROR_CODE_231_C without creating an instance.
     */
    public class ApduCodes {
        public static final int ERROR_CODE_231_C = 231;

    }

    /**
     * Every value here also exists as a top-level constant; ERROR_CODE_1 equals ERROR_OTHER.
     */
    public class StatusCodes {
        public static final int ERROR_CODE_1 = 1;
        public static final int ERROR_CODE_143_A = 143;
        public static final int ERROR_CODE_227 = 227;
        public static final int ERROR_CODE_139 = 139;
        public static final int ERROR_CODE_231 = 231;
        public static final int ERROR_CODE_251 = 251;
        public static final int ERROR_CODE_194 = 194;

    }

    /**
     * Several names share a value: ERROR_CODE_81 and ERROR_CODE_81_B are both 81, and the four
     * ERROR_CODE_143 variants are all 143. A returned code can't tell these apart, and no two of
     * them can be case labels in the same switch.
     */
    public class ResultCodes {
        public static final int ERROR_CODE_85 = 85;
        public static final int ERROR_CODE_84 = 84;
        public static final int ERROR_CODE_220 = 220;
        public static final int ERROR_CODE_212 = 212;
        public static final int ERROR_CODE_209 = 209;
        public static final int ERROR_CODE_219 = 219;
        public static final int ERROR_CODE_81_B = 81;
        public static final int ERROR_CODE_217 = 217;
        public static final int ERROR_CODE_231_B = 231;
        public static final int ERROR_CODE_214 = 214;
        public static final int ERROR_CODE_143_E = 143;
        public static final int ERROR_CODE_223 = 223;
        public static final int ERROR_CODE_81 = 81;
        public static final int ERROR_CODE_210 = 210;
        public static final int ERROR_CODE_218 = 218;
        public static final int ERROR_CODE_143_B = 143;
        public static final int ERROR_CODE_222 = 222;
        public static final int ERROR_CODE_143_C = 143;
        public static final int ERROR_CODE_221 = 221;
        public static final int ERROR_CODE_213 = 213;
        public static final int ERROR_CODE_143_D = 143;
        public static final int ERROR_CODE_80 = 80;
        public static final int ERROR_CODE_83 = 83;

    }

    /**
     * 231 appears here, in ApduCodes, StatusCodes and ResultCodes, and at top level, so a
     * comparison against any of these five constants matches the same value.
     */
    public class ReaderCodes {
        public static final int ERROR_CODE_68 = 68;
        public static final int ERROR_CODE_231_D = 231;

    }
}
