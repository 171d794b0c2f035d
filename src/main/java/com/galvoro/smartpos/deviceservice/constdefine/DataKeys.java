package com.galvoro.smartpos.deviceservice.constdefine;

/**
 * This class contains various keys and constants used for handling script data, reversal data,
 * and TC data.
 */
public class DataKeys {

    /**
     * Contains keys and status codes for script data, reversal data, and TC data.
     */
    public class ScriptKeys {

        /**
         * Contains keys used for retrieving data.
         */
        public class DataTagNames {
            /**
             * These strings equal the reversal and TC keys in ResponseConfig, so both classes
             * address the same entries.
             */
            public static final String reversalDataKey = "REVERSAL_DATA"; // Key for accessing reversal data.
            public static final String scriptDataKey = "SCRIPT_DATA";     // Key for accessing script data.
            public static final String tcDataKey = "TC_DATA";             // Key for accessing TC data.
        }

        /**
         * Contains status codes.
         */
        public class ScriptStatusCodes {
            /**
             * STATE_1 is listed before STATE_0; the codes in the 100 range run 101 to 107 and end
             * with TERMINATE and ERROR.
             */
            public static final int STATE_1 = 1;
            public static final int STATE_0 = 0;
            public static final int STATE_101 = 101;
            public static final int STATE_102 = 102;
            public static final int STATE_103 = 103;
            public static final int STATE_104 = 104;
            public static final int STATE_105 = 105;
            public static final int TERMINATE = 106;     // Termination status.
            public static final int ERROR = 107;         // Error status.
        }
    }
}
