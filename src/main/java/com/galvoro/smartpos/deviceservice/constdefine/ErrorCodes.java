package com.galvoro.smartpos.deviceservice.constdefine;

/**
 * This class contains various error codes, result codes, flag bits, command codes, and tag types
 * used for different status and error conditions within the application.
 */
public class ErrorCodes {

    /**
     * Contains constants for different error levels.
     */
    public class ErrorLevel {

        /**
         * Defines specific error level values.
         */
        public class ErrorLevelValues {
            /**
             * The only error level value is negative, which keeps it apart from the non-negative
             * result codes.
             */
            public static final int ERROR = -1; // Indicates a general error level.
        }
    }

    /**
     * Contains constants for result codes from various operations or calls.
     */
    public class ResultCodes {

        /**
         * Contains specific result codes.
         */
        public class ResultCodeValues {
            public static final int SUCCESS = 0;  // Success code.
            /**
             * 255 is the largest value an unsigned byte can hold.
             */
            public static final int OTHER = 255;  // A catch-all code for unspecified results.
            /**
             * Numbered codes cover 1 to 9 and then 15; 10 to 14 are not defined.
             */
            public static final int CODE_1 = 1;
            public static final int CODE_2 = 2;
            public static final int CODE_3 = 3;
            public static final int CODE_4 = 4;
            public static final int CODE_5 = 5;
            public static final int CODE_6 = 6;
            public static final int CODE_7 = 7;
            public static final int CODE_8 = 8;
            public static final int CODE_9 = 9;
            public static final int CODE_15 = 15;
        }
    }

    /**
     * Contains flag values representing specific statuses or conditions.
     */
    public class FlagBits {
        /**
         * FLAG_1 to FLAG_16 are single bits, and each name gives the decimal value of its literal.
         * All values are below 0x80, so they are positive as signed bytes.
         */
        public static final byte FLAG_1 = 0x01;  // Flag value 1.
        public static final byte FLAG_2 = 0x02;  // Flag value 2.
        public static final byte FLAG_4 = 0x04;  // Flag value 4.
        public static final byte FLAG_8 = 0x08;  // Flag value 8.
        public static final byte FLAG_16 = 0x10; // Flag value 16.
        /**
         * FLAG_20 = 0x14 = 0x10 | 0x04 and FLAG_36 = 0x24 = 0x20 | 0x04, so each combines two
         * bits; testing a value with & FLAG_4 also matches both.
         */
        public static final byte FLAG_20 = 0x14; // Flag value 20.
        public static final byte FLAG_36 = 0x24; // Flag value 36.
    }

    /**
     * Contains tag types.
     */
    public class TagTypes {
        /**
         * Each tag name gives the decimal value of its hex literal, so TAG_16 is 0x10. The values
         * run 1 to 9, then 16 to 23, with 10 to 15 absent.
         */
        public static final byte TAG_1 = 0x01;   // Tag type 1.
        public static final byte TAG_2 = 0x02;   // Tag type 2.
        public static final byte TAG_3 = 0x03;   // Tag type 3.
        public static final byte TAG_4 = 0x04;   // Tag type 4.
        public static final byte TAG_5 = 0x05;   // Tag type 5.
        public static final byte TAG_6 = 0x06;   // Tag type 6.
        public static final byte TAG_7 = 0x07;   // Tag type 7.
        public static final byte TAG_8 = 0x08;   // Tag type 8.
        public static final byte TAG_9 = 0x09;   // Tag type 9.
        public static final byte TAG_16 = 0x10;  // Tag type 16.
        public static final byte TAG_17 = 0x11;  // Tag type 17.
        public static final byte TAG_18 = 0x12;  // Tag type 18.
        public static final byte TAG_19 = 0x13;  // Tag type 19.
        public static final byte TAG_20 = 0x14;  // Tag type 20.
        public static final byte TAG_21 = 0x15;  // Tag type 21.
        public static final byte TAG_22 = 0x16;  // Tag type 22.
        public static final byte TAG_23 = 0x17;  // Tag type 23.
    }

    /**
     * Contains command codes.
     */
    public class CommandCodes {
        /**
         * Command codes run 1 to 6.
         */
        public static final byte CMD_1 = 0x01;   // Command code 1.
        public static final byte CMD_2 = 0x02;   // Command code 2.
        public static final byte CMD_3 = 0x03;   // Command code 3.
        public static final byte CMD_4 = 0x04;   // Command code 4.
        public static final byte CMD_5 = 0x05;   // Command code 5.
        public static final byte CMD_6 = 0x06;   // Command code 6.
    }
}
